package app.tasks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.tasks.TaskItemKey as ItemViewBinder
import app.belnorix.BelnoRixDomainModel
import net.cylerel.app.core.Theme

/**
 * A class rather than an inline lambda, so TaskListContent can remember one instance per tasks,
 * theme and click handler.
 */
class LazyColumnContent(val tasks: LazyPagingItems<BelnoRixDomainModel>, val theme: Theme, val onTaskClick: (BelnoRixDomainModel) -> Unit) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // One item per task, keyed by the task
        scope.items(count = tasks.itemCount, key = tasks.itemKey(ItemViewBinder(7))) { index ->
            TaskItemContent(tasks = tasks, index = index, theme = theme, onTaskClick = onTaskClick)
        }
        // Show the empty-state view when there is no task to show
        if (tasks.itemCount == 0) scope.item(content = TaskListComposables.emptyItem)
    }
}
