package app.monitor.dao

import androidx.paging.PagingSource
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/**
 * The task feed's rows for [status] (BelnoRixUseCase.observeBelnoRix): running periods from the
 * open feed's search rows, every other status from the closed feed's. The identifiers are the
 * sync operations' keys that fill those rows ("task_feed_open", "task_feed_closed").
 */
fun MonitorTaskSource.belnoRixPagingSource(status: MonitorActivityPeriodStatus): PagingSource<Int, BelnoRixQueryModel> =
    when (status) {
        MonitorActivityPeriodStatus.RUNNING -> activeTasks("task_feed_open")
        else -> closedTasks("task_feed_closed")
    }
