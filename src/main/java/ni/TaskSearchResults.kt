package ni

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R
import androidx.compose.ui.unit.dp
import app.belnorix.BelnoRixDomainModel
import com.google.common.collect.ImmutableList
import components.LoadingIndicator
import net.cylerel.app.core.Theme
import taskitem.TaskItem

/**
 * The task search's results: the open tasks found ([options]), then the closed ones
 * ([categories]), each drawn as the task list draws it; a tapped task is handed on by its period
 * id. Below them: load more while more are found, retry when reading failed, a loading mark.
 */
@Composable
fun TaskSearchResults(
    state: TaskSearchFiltersState,
    options: ImmutableList<*>,
    categories: ImmutableList<*>,
    theme: Theme,
    onTaskClick: (String) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val tasks = (options + categories).filterIsInstance<BelnoRixDomainModel>()
    LazyColumn(modifier.fillMaxSize()) {
        items(tasks, key = { it.periodId }) { task ->
            TaskItem(task, theme, { onTaskClick(it.periodId.toString()) }, null)
        }
        item {
            when {
                state.loading -> LoadingIndicator(Modifier.fillMaxWidth().padding(16.dp))
                state.error -> TextButton(onClick = onRetry) { Text(stringResource(R.string.tasks_retry)) }
                state.hasMore -> TextButton(onClick = onLoadMore) { Text(stringResource(R.string.task_search_load_more)) }
            }
        }
    }
}
