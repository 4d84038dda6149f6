package net.cylerel.app.incidents.editsummary

import androidx.compose.runtime.Composable
import app.incidents.editsummary.EditIncidentSummaryScreen
import app.incidents.editsummary.EditIncidentSummaryViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import net.cylerel.app.incidents.incidentreopen.LorneTixCameraDestination
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination
import net.cylerel.app.incidents.lornetix.attachedMedia
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Edits an incident's summary (its corrective action), opened from the incident details' menu; the
 * incident camera adds photos and videos of the fix, each opened in its editor (the media viewer).
 */
@Parcelize
data class EditIncidentSummaryDestination(val incidentUuid: String) : ParcelableScreen {

    override val key: String get() = "EditIncidentSummaryDestination $incidentUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val args = NavigationArgs.IncidentArgs(incidentUuid)
        val viewModel = koinViewModel<EditIncidentSummaryViewModel> { parametersOf(args) }
        val resultStore = currentResultStore()
        // The camera's and the editor's results are applied once, then cleared (the store is shared).
        resultStore.getResult<NavigationArgs.IncidentCameraResult>("INCIDENT_CAMERA_RESULT").value?.let {
            viewModel.addMedia(it.attachedMedia())
            resultStore.removeResult("INCIDENT_CAMERA_RESULT")
        }
        (resultStore.getResult(LorneTixEditorDestination.DELETED_RESULT).value as? String)?.let { path ->
            viewModel.uiState.value.media.firstOrNull { it.contentId == path }?.let(viewModel::removeMedia)
            resultStore.removeResult(LorneTixEditorDestination.DELETED_RESULT)
        }
        EditIncidentSummaryScreen(
            args,
            navigateBack = { navigator.pop() },
            navigateToCamera = { uuid -> navigator.push(LorneTixCameraDestination(null, null, null, uuid)) },
            navigateToMediaViewer = { path, hasPop -> navigator.push(LorneTixEditorDestination(path, hasPop)) },
            viewModel = viewModel,
        )
    }
}
