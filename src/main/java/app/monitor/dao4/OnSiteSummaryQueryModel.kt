/*
 * Single result of observeEntry, combining monitor settings and period status with four Int?
 * sensor fields; those fields and both dates may be null, so readers must check for it.
 */
package app.monitor.dao4

import java.util.Date

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat

data class OnSiteSummaryQueryModel(
    val monitorRepeat: MonitorRepeat,
    val monitorName: String?,
    val startDate: Date?,
    val endDate: Date?,
    val status: MonitorActivityPeriodStatus,
    val sensorIds: List<Long>,
    val onSiteSensors: Int?,
    val offSiteSensors: Int?,
    val pendingSensors: Int?,
    val totalSensors: Int?
)
