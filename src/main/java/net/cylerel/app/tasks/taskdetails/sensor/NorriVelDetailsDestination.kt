/*
 * Shows the details of one task, picked by a monitor id and a period id, as a parcelable Voyager
 * screen. On entry it asks the shared tab-shell view model to sync once. It then passes both ids
 * and a set of callbacks to the details content, which turn user actions into navigator pushes,
 * back requests or deep-link dispatches.
 */
package net.cylerel.app.tasks.taskdetails.sensor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.parcelize.Parcelize
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs.TaskDetailArgs
import org.koin.compose.koinInject
import app.tabroot.TabShellViewModel
import net.cylerel.app.GlobalDeepLinkController
import taskdetails.TaskDetailsContent
import cafe.adriel.voyager.core.screen.Screen
import navigator.forward
import navigator.goBack
import navigator.requestBack
import net.cylerel.app.tasks.comments.TaskCommentsDestination

@Parcelize
data class NorriVelDetailsDestination(val monitorId: Long, val periodId: Long)
    : ParcelableScreen {

    /**
     * Built from both ids on each read, e.g. monitorId 7 and periodId 3 give
     * "NorriVelDetailsDestination 7 3", so the same monitor in another period gets its own key.
     */
    override val key: String
        get() = "NorriVelDetailsDestination $monitorId $periodId"

    /** A form for the task's period state: no such screen is in the build yet. */
    private fun StateFormDestination(@Suppress("UNUSED_PARAMETER") periodId: Long): List<Screen> = emptyList()

    /** The task's callback settings: no such screen is in the build yet. */
    private fun CallbackConfigDest(@Suppress("UNUSED_PARAMETER") id: Long): List<Screen> = emptyList()

    @Composable
    override fun Content() {
        // Throws if no navigator is provided above this screen in the composition.
        val navigator = LocalNavigator.currentOrThrow
        val eventsEffect: GlobalDeepLinkController = koinInject()
        val viewModel: TabShellViewModel = koinInject()
        // Keyed on Unit, so the sync runs once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.syncImmediate()
        }
        // The lambdas are remembered per navigator so they keep their identity across
        // recompositions; the bound references are passed as they are.
        TaskDetailsContent(
            args = TaskDetailArgs(monitorId = monitorId, periodId = periodId),
            backAction = navigator::goBack,
            eventAction = eventsEffect::dispatch,
            onNavigate = remember(navigator) { { navigator.forward(it) } },
            onNavigateBack = remember(navigator) { { navigator.requestBack(it) } },
            onComments = remember(navigator) { { m, p -> navigator.forward(TaskCommentsDestination(m, p)) } },
            onState = remember(navigator) { { ap -> navigator.forward(StateFormDestination(ap)) } },
            onCallback = remember(navigator) { { navigator.forward(CallbackConfigDest(it)) } },
            null,
            null,
        )
    }
}
