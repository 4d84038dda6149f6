package net.cylerel.app.incidents.editsummary

import androidx.compose.runtime.Composable
import app.incidents.editsummary.EditIncidentSummaryScreen
import app.incidents.editsummary.EditIncidentSummaryViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** Edits an incident's summary (its corrective action), opened from the incident details' menu. */
@Parcelize
data class EditIncidentSummaryDestination(val incidentUuid: String) : ParcelableScreen {

    override val key: String get() = "EditIncidentSummaryDestination $incidentUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val args = NavigationArgs.IncidentArgs(incidentUuid)
        EditIncidentSummaryScreen(
            args,
            navigateBack = { navigator.pop() },
            navigateToCamera = {},
            navigateToMediaViewer = { _, _ -> },
            viewModel = koinViewModel<EditIncidentSummaryViewModel> { parametersOf(args) },
        )
    }
}
