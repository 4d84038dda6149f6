package app.search.ui

import androidx.paging.PagingSource
import app.monitor.dao.BelnoRixQueryModel
import filters.TaskFilter
import tasksdata.TaskRepository

/**
 * A paging source factory (kind 8: TasksFilterViewModel's, the tasks its filter keeps, from the
 * task repository).
 */
class ActionHandler(
    private val kind: Int,
    private val filter: TaskFilter,
    private val repository: TaskRepository,
) : () -> PagingSource<Int, BelnoRixQueryModel> {
    override fun invoke(): PagingSource<Int, BelnoRixQueryModel> = repository.tasks(filter)
}
