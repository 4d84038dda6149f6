/*
 * Renders one paged task row: the loaded task as a TaskItem with the click callback, or a
 * SpacerBox while the item at that index is still null.
 */
package app.tasks

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.ui.compose.SpacerBox
import app.belnorix.BelnoRixDomainModel
import net.cylerel.app.core.Theme
import taskitem.TaskItem

@Composable
fun TaskItemContent(
    tasks: LazyPagingItems<BelnoRixDomainModel>,
    index: Int,
    theme: Theme,
    onTaskClick: (BelnoRixDomainModel) -> Unit,
) {
    // Placeholder while the task at this index is not loaded
    tasks[index]?.let { task ->
        TaskItem(task, theme, onTaskClick, null)
    } ?: SpacerBox(null)
}
