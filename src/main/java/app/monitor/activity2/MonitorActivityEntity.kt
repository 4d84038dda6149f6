/*
 * Holds one monitor activity as an immutable value: its monitor, form, report and sensor ids, its
 * completion and cancel flags, status, progress strategy and timestamps.
 */
package app.monitor.activity2

import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityAlertStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

/**
 * Here id and userId may be null, unlike the other ids; the trailing comma after lastSyncDate is
 * legal Kotlin.
 */
data class MonitorActivityEntity (
    val monitorId: Long,
    val id : Long?,
    val complete: Boolean,
    val completionDate: Date?,
    val creationType: CreationType,
    val type: ActivityType,
    val strategy: MonitorProgressCalculationStrategy,
    val monitorName: String?,
    val formId: Long,
    val formReportId: Long,
    val proofSensorId: Long,
    val createdDate: Date?,
    val sensorId: Long,
    val date: Date?,
    val clientDate: Date?,
    val status: MonitorActivityAlertStatus,
    val userId: Long?,
    val cancel: Boolean,
    val supportDynamicPeriod: Boolean,
    val lastSyncDate: Date?,
)
