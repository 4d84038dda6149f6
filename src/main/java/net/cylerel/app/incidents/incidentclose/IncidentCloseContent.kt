package net.cylerel.app.incidents.incidentclose

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import app.incidents.close.removeMedia
import navigation.push
import navigation.replace
import net.cylerel.app.incidents.incidentreopen.LorneTixCameraDestination
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination
import net.cylerel.app.incidents.zenrovel.ZenroVelDestination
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
 * Closed leaves the fragment; a closed Twitter incident's comment screen (ZenroVelDestination, as
 * OldIncidentCloseDestination opens it) takes its place. The camera and the media viewer open over it,
 * their results coming back to the fragment's onNavigationResult.
 */
@Composable
fun IncidentCloseContent(fragment: Fragment) {
    val args = fragment.requireArguments().incidentCloseFormArgs
    val viewModel = koinViewModel<IncidentCloseViewModel>(viewModelStoreOwner = fragment) { parametersOf(args) }
    IncidentCloseScreen(
        args = args,
        navigateBack = { popBackStack(fragment, null) },
        navigateToTwitterReply = { replace(fragment, ZenroVelDestination(args.incidentUuid)) },
        navigateToCamera = { push(fragment, LorneTixCameraDestination(null, null, null, args.incidentUuid)) },
        navigateToMediaViewer = { path, hasPop -> push(fragment, LorneTixEditorDestination(path, hasPop)) },
        viewModel = viewModel,
    )
    BackHandler { (fragment as BackPressHandler).onBackPressed() }
}

/** A photo deleted in the media viewer's editor (its path among the fragment's [result]s) taken off the close. */
fun IncidentCloseViewModel.removeDeleted(result: Bundle) {
    val path = result.getString(LorneTixEditorDestination.DELETED_RESULT) ?: return
    state.value.contents.firstOrNull { it.contentId == path }?.let { removeMedia(it) }
}
