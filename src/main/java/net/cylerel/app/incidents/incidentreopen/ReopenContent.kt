package net.cylerel.app.incidents.incidentreopen

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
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
 * the fragment; the camera and the media viewer are Voyager screens a fragment host
 * cannot push.
 */
@Composable
fun ReopenContent() {
    val fragment = LocalView.current.findFragment<Fragment>()
    val viewModel = koinViewModel<IncidentReopenViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment) }
    IncidentReopenScreen(
        args = NavigationArgs.IncidentArgs(viewModel.state.value.incidentUuid),
        navigateBack = { fragment.navigateUp() },
        navigateToCamera = {},
        navigateToMediaViewer = { _, _ -> },
        viewModel = viewModel,
    )
    BackHandler { (fragment as ExitConfirmable).handleBackPress() }
}
