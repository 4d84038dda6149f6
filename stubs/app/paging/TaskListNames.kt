// Names under which app/paging/TaskScreenKt.kt and PagingFooterContent.kt (the task list) use the
// app's own task list classes (not library names): the view model it is given, the state of the
// screen around the lists, and a feed's paging state.
package app.paging

typealias EditCommentViewModel = tasks.TaskListViewModel

typealias GroupScreenUpdater = tasks.TaskListViewModel.TaskListState

typealias ActivePeriodItem = tasks.TaskFeedPagingState

/**
 * The task list as net/cylerel/app/belnorix/TasksDestination calls it (the name `TaskScreen`, the
 * modifier left null): the screen declared as [TaskListScreen].
 */
@androidx.compose.runtime.Composable
fun TaskScreen(
    onScanClick: () -> Unit,
    navigateToTaskSearch: () -> Unit,
    navigateToTaskDetails: (cafe.adriel.voyager.core.screen.Screen) -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    model: EditCommentViewModel,
) = TaskListScreen(onScanClick, navigateToTaskSearch, navigateToTaskDetails, modifier ?: androidx.compose.ui.Modifier, model)
