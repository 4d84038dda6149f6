/*
 * Holds one monitor activity period as decoded from JSON: its dates and status, progress counts,
 * sensor id lists, KPI fields, and nested scan and comment models.
 */
package net.cylerel.app.core.network.model.activity.monitor

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import java.util.Date

/**
 * Moshi generates this adapter at compile time, so JSON keys that are absent take the defaults
 * below; the nullable sensor counts become 0 only when their key is missing, while an explicit
 * null stays null.
 */
@JsonClass(generateAdapter = true)
data class MonitorActivityPeriodApiModel(
    val id: Long = 0,
    val monitorId: Long = 0,
    val identifier: String = "",
    val intervalIdentifier: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val status: MonitorActivityPeriodStatus = MonitorActivityPeriodStatus.NONE,
    val periodComplete: Int = 0,
    val scheduleComplete: Int = 0,
    val expected: Int = 0,
    val done: Int = 0,
    val totalSensors: Int? = 0,
    val pendingSensors: Int? = 0,
    val onSiteSensors: Int? = 0,
    val offSiteSensors: Int? = 0,
    val previousFailed: Boolean? = null,
    val previousPeriodId: Long? = null,
    val sensorIds: List<Long> = emptyList(),
    val scannedSensorIds: List<Long> = emptyList(),
    val reachKpiDate: Date? = null,
    val kpiReached: Boolean = false,
    val minimumKpi: Int = 0,
    val scans: List<MonitorActivityScanApiModel> = emptyList(),
    val comments: List<MonitorActivityPeriodCommentApiModel> = emptyList(),
)
