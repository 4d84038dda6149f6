package task

import java.util.Date
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

/**
 * The running task whose period ends first and has not reached its KPI (the home feed's next task
 * row, NextTaskItemView): the monitor's name as [title], the period's completion in percent as
 * [progress], when it ends; the monitor, period, kind and strategy say which task details open.
 */
data class NextEndingTask(
    val title: String,
    val progress: Int,
    val endDate: Date?,
    val monitorId: Long,
    val periodId: Long,
    val activityType: ActivityType,
    val strategy: MonitorProgressCalculationStrategy,
)
