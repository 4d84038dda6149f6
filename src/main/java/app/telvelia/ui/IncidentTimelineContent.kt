/*
 * Builds the lazy list for a task search screen: result rows, a loading row, a search hint with
 * optional pending tasks, and an empty-result row. Each block's condition comes from the loading
 * flags, the blank-query flag and the result count, so several blocks can show together.
 */
package app.telvelia.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.home.feed.Task
import app.pendingtasks.PendingTask
import app.pendingtasks.ui.PendingTaskItem
import app.ui.common.LoadMoreItem
import com.google.common.collect.ImmutableList

internal class IncidentTimelineContent(
  val tasks: ImmutableList<Task>,
  val state: TelveLiaUiState,
  val pendingTasks: ImmutableList<PendingTask>,
  val onNextTaskClick: (Task) -> Unit,
  val onEmptyAction: () -> Unit,
  val onDismiss: () -> Unit
): (LazyListScope) -> Unit{

  override fun invoke(p1: LazyListScope) {
    p1.items(tasks, key = { it.id }) { task ->
      TaskListItem(task, onNextTaskClick)
    }
    // The loading row appears only below existing results for a non-blank query, so a first load
    // that has no results yet adds no row here.
    if ((state.loadingNextPage || state.loadingInitialPage) && !state.isQueryBlank && tasks.isNotEmpty()) {
      p1.item {
        LoadMoreItem(onEmptyAction, null)
      }
    }
    if (!state.loadingNextPage && state.isQueryBlank) {
      p1.item {
        AndroidView(
          factory = { context -> SearchHintView(context) },
          modifier = Modifier.fillMaxSize(),
          update = { view -> view.bind(state, onDismiss) },
        )
      }
      // Search mode 1 adds pending tasks under the hint, or one loading placeholder while they
      // load.
      if (state.searchMode == 1) {
        if (state.loadingPendingTasks) {
          p1.item {
            PendingTasksLoading()
          }
        } else {
          p1.items(pendingTasks, key = { it.id }) { pendingTask ->
            PendingTaskItem(pendingTask, onNextTaskClick, null)
          }
        }
      }
    }
    // This needs both loading flags clear, so the empty-result row never shows during a load.
    if (!state.loadingNextPage && !state.loadingInitialPage && !state.isQueryBlank && tasks.isEmpty()) {
      p1.item {
        EmptySearchResult()
      }
    }
  }
}
