package tasksdata

import androidx.paging.PagingSource
import app.belnorix.BelnoRixDomainModel
import app.belnorix.MonitorActivityCollector
import app.monitor.dao.BelnoRixQueryModel
import app.monitor.dao.MonitorTaskSource
import filters.TaskFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus

/**
 * The tasks a filter keeps (TasksFilterViewModel): paged from the task feed's stored rows (the open
 * or closed feed by the filter's status, under its period search), each built into the list's item.
 */
class TaskRepository(
    private val taskSource: MonitorTaskSource,
    private val collector: MonitorActivityCollector,
) {
    fun tasks(filter: TaskFilter): PagingSource<Int, BelnoRixQueryModel> =
        if (filter.status == MonitorActivityPeriodStatus.RUNNING) taskSource.activeTasks(filter.identifier)
        else taskSource.closedTasks(filter.identifier)

    suspend fun toTask(row: BelnoRixQueryModel): BelnoRixDomainModel =
        collector.collectByActivityType(row)

    /**
     * Every task stored for the open and the closed task feeds, once each (the task searches read
     * them all and narrow them on the device).
     */
    suspend fun storedTasks(): List<BelnoRixDomainModel> = withContext(Dispatchers.IO) {
        (read(TaskFilter("", MonitorActivityPeriodStatus.RUNNING, "task_feed_open")) +
            read(TaskFilter("", MonitorActivityPeriodStatus.COMPLETE, "task_feed_closed"))).distinctBy { it.periodId }
    }

    private suspend fun read(feed: TaskFilter): List<BelnoRixDomainModel> {
        val page = tasks(feed).load(PagingSource.LoadParams.Refresh(null, MAX_ROWS, false))
        val rows = (page as? PagingSource.LoadResult.Page)?.data ?: throw IllegalStateException("$page")
        return rows.map { toTask(it) }
    }

    private companion object {
        const val MAX_ROWS = 1000
    }
}
