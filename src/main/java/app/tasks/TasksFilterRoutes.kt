package app.tasks

import androidx.compose.runtime.Composable
import app.prefs.AppPreferences
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.core.Theme
import net.cylerel.app.core.navigation.NavigationArgs.TasksFilterArgs
import app.paging.detailsDestination

/**
 * The task filter as TasksFilterDestination calls it: the route, a tapped task opening its
 * details as the task list does.
 */
@Composable
fun TasksFilterScreen(
    args: TasksFilterArgs,
    navigateBack: () -> Unit,
    navigate: (Screen) -> Unit,
    modifier: Nothing?,
    viewModel: Nothing?,
) {
    TasksFilterRoute(args, navigateBack, { task -> task.detailsDestination()?.let(navigate) })
}

/** The colour theme chosen in the settings. */
fun AppPreferences.currentTheme(): Theme = getSelectedTheme()
