package net.cylerel.app.incidents.incidentreopen

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import navigation.push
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
 * the fragment; the camera and the media viewer open over it, their results coming back to the
 * fragment's onNavigationResult.
 */
@Composable
fun ReopenContent() {
    val fragment = LocalView.current.findFragment<Fragment>()
    val viewModel = koinViewModel<IncidentReopenViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment) }
    IncidentReopenScreen(
        args = NavigationArgs.IncidentArgs(viewModel.state.value.incidentUuid),
        navigateBack = { fragment.navigateUp() },
        navigateToCamera = { push(fragment, LorneTixCameraDestination(null, null, null, viewModel.state.value.incidentUuid)) },
        navigateToMediaViewer = { media, item -> media.firstOrNull { it.contentId == item.url }?.let { push(fragment, LorneTixEditorDestination.of(it)) } },
        viewModel = viewModel,
    )
    BackHandler { (fragment as ExitConfirmable).handleBackPress() }
}

/** A photo deleted in the media viewer's editor (its path among the fragment's [result]s) taken off the reopen. */
fun IncidentReopenViewModel.removeDeleted(result: Bundle) {
    val path = result.getString(LorneTixEditorDestination.DELETED_RESULT) ?: return
    state.value.contents.firstOrNull { it.contentId == path }?.let(::removeMedia)
}
