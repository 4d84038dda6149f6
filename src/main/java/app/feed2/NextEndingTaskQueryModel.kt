/*
 * Holds one upcoming task row: its progress, the monitor and period it belongs to, and when it
 * ends.
 */
package app.feed2

import java.util.Date
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

data class NextEndingTaskQueryModel(
    val progress: Int,
    val monitorId: Long,
    val periodId: Long,
    val endDate: Date?,
    val activityType: ActivityType,
    val monitorStrategy: MonitorProgressCalculationStrategy,
    val monitorName: String,
)
