/*
 * Shows the task search screen for an optional query, refreshing the shared tab shell view model
 * once when it enters composition. Before drawing, it applies any user selection waiting in the
 * result store to the search view model, then hands the screen callbacks for going back, pushing
 * and replacing screens.
 */
package net.cylerel.app.tasksearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.tabroot.TabShellViewModel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import net.cylerel.app.core.navigation.currentResultStore
import tasksearchscreen.TaskSearchScreen
import tasksearchscreen.TaskSearchViewModel

@Parcelize
data class TaskSearchDestination(val query: String?): ParcelableScreen {
    /**
     * Built from the query, so a null query gives "TaskSearchDestination null" and two
     * destinations with equal queries share a key.
     */
    override val key: String = "TaskSearchDestination $query"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val shell = koinInject<TabShellViewModel>()
        // Keyed on Unit, so the refresh runs once each time this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            shell.refresh()
        }
        val args = NavigationArgs.TaskSearchArgs(query)
        val viewModel = koinViewModel<TaskSearchViewModel> {
            parametersOf(args)
        }

        // Users picked on the user selection screen come back under this key
        val resultStore = currentResultStore()
        val userResult = resultStore.getResult<NavigationArgs.UserResult>("USER_RESULT").value
        if (userResult != null) {
            // Removing the result before applying it keeps later recompositions from selecting the
            // same users again.
            resultStore.removeResult("USER_RESULT")
            viewModel.selectUsers(userResult.userIds)
        }

        TaskSearchScreen(
            args,
            { navigator.pop() },
            { screen -> navigator.push(screen) },
            { screen -> navigator.replace(screen) },
            null,
            viewModel,
        )
    }
}
