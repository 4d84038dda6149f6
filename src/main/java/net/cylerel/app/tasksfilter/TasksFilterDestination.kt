/*
 * Shows the tasks filter screen for one active period item, refreshing the shared tab shell view
 * model once when it enters composition and passing back and push callbacks while leaving the last
 * two slots null.
 */
package net.cylerel.app.tasksfilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.tabroot.TabShellViewModel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject
import periods.ActivePeriodItem
import app.tasks.TasksFilterScreen

@Parcelize
data class TasksFilterDestination(val filter: ActivePeriodItem): ParcelableScreen {
    /**
     * Embeds the filter's string form, so two destinations share a key only when that text
     * matches.
     */
    override val key: String = "TasksFilterDestination $filter"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val shell = koinInject<TabShellViewModel>()
        LaunchedEffect(Unit) {
            shell.refresh()
        }
        val args = NavigationArgs.TasksFilterArgs(filter)
        TasksFilterScreen(
            args,
            { navigator.pop() },
            { screen -> navigator.push(screen) },
            null,
            null,
        )
    }
}
