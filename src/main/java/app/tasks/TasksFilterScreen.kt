/*
 * Builds the filtered task screen in two layers. TasksFilterRoute gets a TasksFilterViewModel from
 * Koin, with parameters rebuilt only when args change. It reads the filter, current theme and
 * paged tasks from it and passes them, with the navigation callbacks, to TasksFilterContent.
 * TasksFilterContent holds no view model and draws a Scaffold whose top bar shows the filter name
 * and a back button above the task list.
 */
package app.tasks

import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.belnorix.BelnoRixDomainModel
import filters.TaskFilter
import modifiers.screenModifier
import net.cylerel.app.core.Theme
import net.cylerel.app.core.navigation.NavigationArgs.TasksFilterArgs
import org.koin.androidx.compose.koinViewModel
import parameters.TasksFilterParameters

/**
 * Compose route for tasks filter screen with given filter
 */
@Composable
fun TasksFilterRoute(
    args: TasksFilterArgs,
    navigateBack: () -> Unit,
    navigateToTaskDetails: (BelnoRixDomainModel) -> Unit,
    modifier: Modifier.Companion = Modifier,
    viewModel: TasksFilterViewModel = koinViewModel(parameters = remember(args) { TasksFilterParameters(args, 3) }),
) {
    // collectAsLazyPagingItems turns the paging flow into items that recompose as pages load; the
    // theme is read from preferences on each recomposition.
    TasksFilterContent(
        filter = viewModel.args.filter,
        theme = viewModel.preferences.currentTheme(),
        tasks = viewModel.tasks.collectAsLazyPagingItems(),
        onBackClick = navigateBack,
        onTaskClick = navigateToTaskDetails,
        modifier = modifier,
    )
}

/**
 * Compose content for tasks filter screen with the tasks matching the filter
 */
@Composable
fun TasksFilterContent(filter: TaskFilter, theme: Theme, tasks: LazyPagingItems<BelnoRixDomainModel>, onBackClick: () -> Unit, onTaskClick: (BelnoRixDomainModel) -> Unit, modifier: Modifier) {
    // The body gets the Scaffold's padding, so the list is laid out below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = filter.name) },
                navigationIcon = { IconButton(onClick = onBackClick, content = TaskListComposables.iconItem) },
            )
        },
        content = { paddingValues -> TaskListContent(paddingValues, tasks, theme, onTaskClick) },
        modifier = screenModifier(16, modifier, null),
    )
}
