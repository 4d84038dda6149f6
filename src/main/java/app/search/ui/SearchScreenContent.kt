/*
 * SearchScreen connects the view model to a stateless layout. It collects the view model's state,
 * sends each query change to the view model's search, and maps each navigation lambda onto a
 * matching click or "see all" callback. SearchContent then places the body in a Scaffold with a
 * top bar that carries the back action. It hands the scaffold padding, the keyboard controller and
 * every callback on to SearchBody.
 */
package app.search.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.search.ui.IncidentFormState
import app.search.ui.SearchViewModel
import app.ui.layout.screenModifier
import org.koin.androidx.compose.koinViewModel

/**
 * The viewModel parameter defaults to the instance Koin resolves, but a caller can supply its own.
 */
@Composable
fun SearchScreen(
    navigateBack: () -> Unit,
    navigateToUser: (String) -> Unit,
    navigateToGroup: (String) -> Unit,
    navigateToSensor: (String, String) -> Unit,
    navigateToMonitor: (String) -> Unit,
    navigateToForm: (String, String) -> Unit,
    navigateToAllUsers: (String) -> Unit,
    navigateToAllGroups: (String) -> Unit,
    navigateToAllSensors: (String) -> Unit,
    navigateToAllMonitors: (String) -> Unit,
    navigateToAllForms: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // state value triggers recomposition with the fresh state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    SearchContent(
        state = state,
        onQueryChanged = viewModel::search,
        onBackClick = navigateBack,
        onUserClick = navigateToUser,
        onGroupClick = navigateToGroup,
        onSensorClick = navigateToSensor,
        onMonitorClick = navigateToMonitor,
        onFormClick = navigateToForm,
        onSeeAllUsers = navigateToAllUsers,
        onSeeAllGroups = navigateToAllGroups,
        onSeeAllSensors = navigateToAllSensors,
        onSeeAllMonitors = navigateToAllMonitors,
        onSeeAllForms = navigateToAllForms,
        modifier = modifier,
    )
}

/**
 * SearchContent keeps no state of its own and only forwards what it is given. The sensor and form
 * callbacks take two strings each; the rest take one.
 */
@Composable
fun SearchContent(
    state: IncidentFormState,
    onQueryChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onUserClick: (String) -> Unit,
    onGroupClick: (String) -> Unit,
    onSensorClick: (String, String) -> Unit,
    onMonitorClick: (String) -> Unit,
    onFormClick: (String, String) -> Unit,
    onSeeAllUsers: (String) -> Unit,
    onSeeAllGroups: (String) -> Unit,
    onSeeAllSensors: (String) -> Unit,
    onSeeAllMonitors: (String) -> Unit,
    onSeeAllForms: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The controller is nullable and is read from the composition at this point. It is passed to
    // SearchBody unchanged.
    val keyboardController = LocalSoftwareKeyboardController.current
    // SearchBody receives its arguments by position, with each item-click callback followed by its
    // "see all" callback. Many of these lambdas share the type (String) -> Unit, so swapping two
    // of them would still compile but would route taps to the wrong place. The scaffold padding is
    // passed first so the body can keep clear of the top bar.
    Scaffold(
        modifier = screenModifier(16, modifier, null),
        topBar = { SearchTopBar(onBackClick) },
        backgroundColor = MaterialTheme.colors.background,
    ) { padding ->
        SearchBody(
            padding,
            state,
            onQueryChanged,
            keyboardController,
            onUserClick,
            onSeeAllUsers,
            onGroupClick,
            onSeeAllGroups,
            onSensorClick,
            onSeeAllSensors,
            onMonitorClick,
            onSeeAllMonitors,
            onFormClick,
            onSeeAllForms,
        )
    }
}
