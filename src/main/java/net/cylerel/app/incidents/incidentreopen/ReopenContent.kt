package net.cylerel.app.incidents.incidentreopen

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cafe.adriel.voyager.core.screen.Screen
import navigation.ScreenOverlay
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.incidents.incidentreopen.IncidentReopenScreen
import app.incidents.incidentreopen.IncidentReopenViewModel
import nav.ExitConfirmable
import nav.navigateUp
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Reopening an incident as IncidentReopenFragment shows it: the reopen screen (IncidentReopenDestination's)
 * for the incident of the fragment's arguments (its IncidentArgs under "OVER_C_KEY_ARG"), over the
 * fragment's own view model, so its back check and the camera's files act on what is shown. Back is
 * the fragment's own (its handler, composed after the screen's, is the one asked); reopened leaves
 * the fragment; the camera and the media viewer show over it.
 */
@Composable
fun ReopenContent() {
    val fragment = LocalView.current.findFragment<Fragment>()
    val viewModel = koinViewModel<IncidentReopenViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment) }
    // The camera and the media viewer are Voyager screens: shown over the reopen in a navigator of
    // their own; what the camera took is added, a photo deleted in its editor taken off.
    val overlay = remember { mutableStateOf<Screen?>(null) }
    IncidentReopenScreen(
        args = NavigationArgs.IncidentArgs(viewModel.state.value.incidentUuid),
        navigateBack = { fragment.navigateUp() },
        navigateToCamera = { overlay.value = LorneTixCameraDestination(null, null, null, viewModel.state.value.incidentUuid) },
        navigateToMediaViewer = { media, item -> media.firstOrNull { it.contentId == item.url }?.let { overlay.value = LorneTixEditorDestination.of(it) } },
        viewModel = viewModel,
    )
    BackHandler { (fragment as ExitConfirmable).handleBackPress() }
    ScreenOverlay(overlay) { results ->
        results.getResult<NavigationArgs.IncidentCameraResult>("INCIDENT_CAMERA_RESULT").value?.files?.forEach(viewModel::addFile)
        (results.getResult(LorneTixEditorDestination.DELETED_RESULT).value as? String)?.let { path ->
            viewModel.state.value.contents.firstOrNull { it.contentId == path }?.let(viewModel::removeMedia)
        }
    }
}
