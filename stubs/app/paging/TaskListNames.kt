package app.paging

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
    model: tasks.TaskListViewModel,
) = TaskListScreen(onScanClick, navigateToTaskSearch, navigateToTaskDetails, modifier ?: androidx.compose.ui.Modifier, model)
