package net.cylerel.app.incidents.incidentclose

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.incidents.close.removeMedia
import cafe.adriel.voyager.core.screen.Screen
import navigation.ScreenOverlay
import net.cylerel.app.incidents.incidentreopen.LorneTixCameraDestination
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination
import androidx.fragment.app.Fragment
import app.incidents.close.IncidentCloseScreen
import app.incidents.close.IncidentCloseViewModel
import navigation.BackPressHandler
import navigation.popBackStack
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** The close screen's arguments in the fragment's bundle (under "OVER_C_KEY_ARG", as the fragment screens keep theirs). */
@Suppress("DEPRECATION")
val Bundle.incidentCloseFormArgs: NavigationArgs.IncidentArgs
    get() = getParcelable("OVER_C_KEY_ARG") ?: throw IllegalArgumentException("OVER_C_KEY_ARG")

/**
 * Closing an incident as IncidentCloseFragment shows it: the close screen (OldIncidentCloseDestination's)
 * over the fragment's own view model, so its back check and the camera's images act on what is
 * shown. Back is the fragment's own (its handler, composed after the screen's, is the one asked).
 * Closed leaves the fragment (a closed Twitter incident too: the comment screen is a Voyager screen
 * the fragment host does not stack); the camera and the media viewer show over it.
 */
@Composable
fun IncidentCloseContent(fragment: Fragment) {
    val args = fragment.requireArguments().incidentCloseFormArgs
    val viewModel = koinViewModel<IncidentCloseViewModel>(viewModelStoreOwner = fragment) { parametersOf(args) }
    // The camera and the media viewer are Voyager screens: shown over the close in a navigator of
    // their own; what the camera took is added, a photo deleted in its editor taken off.
    val overlay = remember { mutableStateOf<Screen?>(null) }
    IncidentCloseScreen(
        args = args,
        navigateBack = { popBackStack(fragment, null) },
        navigateToTwitterReply = { popBackStack(fragment, null) },
        navigateToCamera = { overlay.value = LorneTixCameraDestination(null, null, null, args.incidentUuid) },
        navigateToMediaViewer = { path, hasPop -> overlay.value = LorneTixEditorDestination(path, hasPop) },
        viewModel = viewModel,
    )
    BackHandler { (fragment as BackPressHandler).onBackPressed() }
    ScreenOverlay(overlay) { results ->
        results.getResult<NavigationArgs.IncidentCameraResult>("INCIDENT_CAMERA_RESULT").value?.results?.forEach(viewModel::addPhoto)
        (results.getResult(LorneTixEditorDestination.DELETED_RESULT).value as? String)?.let { path ->
            viewModel.state.value.contents.firstOrNull { it.contentId == path }?.let { viewModel.removeMedia(it) }
        }
    }
}
