/*
 * Holds one monitor-activity alert for JSON transfer: identifiers, dates, three enum states, an
 * optional comment and optional sensor counts. Every property has a default, so an object missing
 * any key can still be built.
 */
package net.cylerel.app.core.network.model.activity.monitor

import com.squareup.moshi.JsonClass
import java.util.Date
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityAlertStatus
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityAlertType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/**
 * generateAdapter = true makes Moshi use MonitorActivityAlertApiModelJsonAdapter for this class;
 * that adapter fills absent keys from these defaults.
 */
@JsonClass(generateAdapter = true)
data class MonitorActivityAlertApiModel(
    val id: Long = 0,
    val date: Date? = null,
    val status: MonitorActivityAlertStatus = MonitorActivityAlertStatus.NONE,
    val comment: String? = null,
    val userId: Long = 0,
    val alertType: MonitorActivityAlertType = MonitorActivityAlertType.NONE,
    val alertDate: Date? = null,
    val dismissDate: Date? = null,
    val dismissUserId: Long = 0,
    val periodStartDate: Date? = null,
    val periodEndDate: Date? = null,
    val periodStatus: MonitorActivityPeriodStatus = MonitorActivityPeriodStatus.NONE,
    val scannedSensors: Int? = null,
    val remainedSensors: Int? = null,
    val failurePercent: Int? = null
)
