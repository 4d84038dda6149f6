package tasksearchscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paging.detailsDestination
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.search.users.UserSearchDestination
import ni.taskSearchScreen

/**
 * The task search as TaskSearchDestination calls it: the search screen over its view model; a
 * tapped task opens its details as the task list opens them, the users chip opens the user
 * search in selection mode (its pick comes back as USER_RESULT).
 */
@Composable
fun TaskSearchScreen(
    args: NavigationArgs.TaskSearchArgs,
    navigateBack: () -> Unit,
    navigate: (Screen) -> Unit,
    replace: (Screen) -> Unit,
    modifier: Modifier?,
    viewModel: TaskSearchViewModel,
) {
    taskSearchScreen(
        args = args,
        navigateBack = navigateBack,
        navigateToTaskDetails = { id ->
            (viewModel.options.value + viewModel.categories.value)
                .firstOrNull { it.periodId.toString() == id }
                ?.detailsDestination()
                ?.let(navigate)
        },
        navigateToUserSelection = { ids ->
            navigate(UserSearchDestination(isSelectionMode = true, selectedUserIds = ids.map(String::toLong), resultKey = "USER_RESULT"))
        },
        modifier = modifier ?: Modifier,
        state = viewModel,
    )
}
