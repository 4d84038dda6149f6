/*
 * Builds the screen for editing a monitor. EditMonitorScreen gets its view model from Koin using
 * the navigation args. It turns the view model's observable group updates and UI state into
 * Compose state and passes both, with the view-model callbacks, to EditMonitorContent. The content
 * lays out a Scaffold with a top bar and a body, and runs a snackbar effect each time a new group
 * update arrives. Both the system back and the top-bar back open a confirmation dialog when the
 * state is dirty; otherwise they navigate back at once.
 */
package app.monitor.edit

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.firestore.AlertDialogHost
import app.ui.modifier.screenPadding
import net.cylerel.app.core.navigation.NavigationArgs.EditMonitorArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun EditMonitorScreen(
    args: EditMonitorArgs?,
    navigateBack: () -> Unit,
    navigateToSensorSelection: (Long) -> Unit,
    navigateToAccountSelection: (Long) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EditMonitorViewModel = koinViewModel {
        // The nullable navigation args reach the view model's Koin definition as a construction
        // parameter.
        parametersOf(args)
    },
) {
    // observeAsState yields null until the first update is emitted.
    val groupUpdate by viewModel.groupUpdates.observeAsState()
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keying remember on groupUpdate means take() runs only when a new update object arrives, not
    // on every recomposition; its result, possibly null, is what the content receives.
    EditMonitorContent(
        state = state,
        groupUpdate = remember(groupUpdate) { groupUpdate?.take() },
        onBackClick = navigateBack,
        onEditMonitor = viewModel::editMonitor,
        onUpdateName = viewModel::updateName,
        onUpdateDescription = viewModel::updateDescription,
        onUpdateLocation = viewModel::updateLocation,
        onUpdateStatus = viewModel::updateStatus,
        onRemoveAccount = viewModel::removeAccount,
        onEditSensors = navigateToSensorSelection,
        onEditAccounts = navigateToAccountSelection,
        modifier = modifier,
    )
}

@Composable
internal fun EditMonitorContent(
    state: EditMonitorViewState,
    groupUpdate: GroupScreenUpdater?,
    onBackClick: () -> Unit,
    onEditMonitor: () -> Unit,
    onUpdateName: (String) -> Unit,
    onUpdateDescription: (String) -> Unit,
    onUpdateLocation: (String) -> Unit,
    onUpdateStatus: (Boolean) -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onEditSensors: (Long) -> Unit,
    onEditAccounts: (Long) -> Unit,
    modifier: Modifier,
) {
    val context: Context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect is cancelled and restarted whenever groupUpdate changes, and it also runs once on
    // first composition, when the value may be null.
    LaunchedEffect(groupUpdate) {
        ShowSnackbarEffect(
            updater = groupUpdate,
            onBackClick = onBackClick,
            snackbarHostState = snackbarHostState,
            context = context,
        )
    }

    // This is remember rather than rememberSaveable, so an open dialog is not restored after a
    // configuration change.
    var showDialog by remember {
        mutableStateOf(false)
    }

    if (showDialog) {
        // Confirming hides the dialog and navigates back without calling onEditMonitor; dismissing
        // only hides it.
        AlertDialogHost(
            onConfirm = {
                showDialog = false
                onBackClick()
            },
            onDismiss = {
                showDialog = false
            },
        )
    }

    // Intercepts the system back gesture so it follows the same dirty check as the top-bar back
    // button below.
    BackHandler {
        if (state.dirty) {
            showDialog = true
        } else {
            onBackClick()
        }
    }

    // The snackbar host state goes to the body rather than the Scaffold, so snackbars from the
    // effect appear wherever the body hosts them.
    Scaffold(
        modifier = modifier.screenPadding(),
        topBar = {
            EditMonitorTopBar(
                state = state,
                onBackClick = {
                    if (state.dirty) {
                        showDialog = true
                    } else {
                        onBackClick()
                    }
                },
                onEditMonitor = onEditMonitor,
            )
        },
        content = {
            EditMonitorBody(
                state = state,
                onUpdateName = onUpdateName,
                onUpdateDescription = onUpdateDescription,
                onUpdateLocation = onUpdateLocation,
                onEditSensors = onEditSensors,
                onRemoveAccount = onRemoveAccount,
                onEditAccounts = onEditAccounts,
                onUpdateStatus = onUpdateStatus,
                snackbarHostState = snackbarHostState,
            )
        },
    )
}
