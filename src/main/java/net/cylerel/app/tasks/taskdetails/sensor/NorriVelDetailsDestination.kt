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
import app.tabroot.AllIncidentReportsViewModel
import tabroot.GroupContentEffect
import taskdetails.TaskDetailsContent

@Parcelize
data class NorriVelDetailsDestination(val monitorId: Long, val periodId: Long)
    : ParcelableScreen {

    /**
     * Both ids go into the key, so screens for different monitor and period pairs stay distinct.
     */
    override val key: String
        get() = "NorriVelDetailsDestination $monitorId $periodId"

    @Composable
    override fun compose() {
        val navigator = LocalNavigator.currentOrThrow
        val eventsEffect: GroupContentEffect = koinInject()
        val viewModel: AllIncidentReportsViewModel = koinInject()
        // Keyed on Unit, so the sync runs once when this screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.syncImmediate()
        }
        // Callbacks are remembered per navigator, so recompositions pass the same lambda
        // instances.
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
