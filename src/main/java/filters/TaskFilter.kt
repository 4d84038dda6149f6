package filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/**
 * A named filter of the task list (TasksFilterDestination, TasksFilterScreen): its name is the
 * screen's title; it keeps the tasks of one feed (open: RUNNING, closed: any other status) stored
 * under one period search (its identifier, e.g. "task_feed_open").
 */
@Parcelize
data class TaskFilter(
    val name: String,
    val status: MonitorActivityPeriodStatus,
    val identifier: String,
) : Parcelable
