/*
 * Renders the admin screen for editing one user, joining the view model's state and setters to a
 * stateless content layout. EditUserScreen collects the UI state and a one-shot result event from
 * the view model, then hands both, plus navigation lambdas, to EditUserContent. EditUserContent
 * shows each result in a snackbar and leaves the screen once a successful result has been shown.
 * Both the system back gesture and the header's back action check for unsaved changes and open a
 * confirmation dialog before leaving. One SnackbarHostState is created here and shared with
 * ScreenContent.
 */
package admin.detail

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
import app.ui.screenModifier
import app.user.UserEditError
import app.user.getMessage
import app.user.isSuccess
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * Stateful entry point: the field setters are bound as method references to the view model, while
 * navigation and scan actions pass straight through from the caller.
 */
@Composable
fun EditUserScreen(
    args: NavigationArgs.EditUserArgs?,
    navigateBack: () -> Unit,
    navigateToGroupSelection: (Int) -> Unit,
    navigateToCamera: () -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EditUserViewModel
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so edits
    // made in the view model during that time appear only on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Consumed once per event and remembered, so recomposition keeps the value and does not
    // restart the effect below.
    val userResult = viewModel.userResult.observeAsState().value
    // A new LiveData value is a new key, so the content is read again only for a fresh event and
    // stays null until one arrives.
    val userError = remember(userResult) { userResult?.getContentIfNotHandled() }

    EditUserContent(
        state = uiState,
        userError = userError,
        onBackClick = navigateBack,
        onEditUserClick = viewModel::updateUser,
        onUpdateUserFirstName = viewModel::updateUserFirstName,
        onUpdateUserLastName = viewModel::updateUserLastName,
        onUpdateUserJobTitle = viewModel::updateUserJobTitle,
        onUpdateUserPhoneNumber = viewModel::updateUserPhoneNumber,
        onUpdateUserEmail = viewModel::updateUserEmail,
        onUpdateUserPassword = viewModel::updateUserPassword,
        onUpdateUserPin = viewModel::updateUserPin,
        onUpdateUserBadge = viewModel::updateUserBadge,
        onUpdateUserLogin = viewModel::updateUserLogin,
        onUpdateUserForcePasswordReset = viewModel::updateForcePasswordReset,
        onUpdateUserForcePinCodeReset = viewModel::updateForcePinCodeReset,
        onUpdateUserStatus = viewModel::updateUserStatus,
        onRemoveUserGroup = viewModel::removeUserGroup,
        onSetProfilePicClick = navigateToCamera,
        onEditGroupsClick = navigateToGroupSelection,
        onScanClick = onScanClick,
        modifier = modifier
    )
}

@Composable
fun EditUserContent(
    state: EditUserUiState,
    userError: UserEditError?,
    onBackClick: () -> Unit,
    onEditUserClick: () -> Unit,
    onUpdateUserFirstName: (String) -> Unit,
    onUpdateUserLastName: (String) -> Unit,
    onUpdateUserJobTitle: (String) -> Unit,
    onUpdateUserPhoneNumber: (String) -> Unit,
    onUpdateUserEmail: (String) -> Unit,
    onUpdateUserPassword: (String) -> Unit,
    onUpdateUserPin: (String) -> Unit,
    onUpdateUserBadge: (String) -> Unit,
    onUpdateUserLogin: (String) -> Unit,
    onUpdateUserForcePasswordReset: (Boolean) -> Unit,
    onUpdateUserForcePinCodeReset: (Boolean) -> Unit,
    onUpdateUserStatus: (Boolean) -> Unit,
    onRemoveUserGroup: (Long) -> Unit,
    onSetProfilePicClick: () -> Unit,
    onEditGroupsClick: (Int) -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the error object: a new result cancels the running effect and starts a new one, and
    // a null key does nothing.
    LaunchedEffect(userError) {
        userError?.let { error ->
            snackbarHostState.showSnackbar(error.getMessage(context))
            // Success results use the same UserEditError type, and only those close the screen.
            // Because showSnackbar suspends until the message is dismissed or times out,
            // navigation waits for it.
            if (error.isSuccess) {
                onBackClick()
            }
        }
    }

    // Held with remember rather than rememberSaveable, so an open dialog does not survive a
    // configuration change.
    var showLogoutConfirmDialog by remember { mutableStateOf(false) }

    if (showLogoutConfirmDialog) {
        // The two callbacks differ on purpose: onDismissRequest hides the dialog and navigates
        // back, discarding the edits, while onConfirmDismiss only hides it and keeps the user on
        // the screen.
        AlertDialogHost(
            onDismissRequest = {
                showLogoutConfirmDialog = false
                onBackClick()
            },
            onConfirmDismiss = { showLogoutConfirmDialog = false }
        )
    }

    // Ask for confirmation before leaving with unsaved changes
    BackHandler {
        // Same rule as the header's back action, so both exits ask for confirmation when the state
        // reports unsaved changes.
        if (state.hasUnsavedChanges) showLogoutConfirmDialog = true else onBackClick()
    }

    // The snackbarHostState is handed to ScreenContent rather than to this Scaffold's snackbarHost
    // parameter.
    Scaffold(
        modifier = screenModifier(16, modifier),
        topBar = {
            EditUserHeader(
                state,
                { if (state.hasUnsavedChanges) showLogoutConfirmDialog = true else onBackClick() },
                Modifier,
                onEditUserClick
            )
        }
    ) { paddingValues ->
        ScreenContent(
            userUiState = state,
            onUpdateUserFirstName = onUpdateUserFirstName,
            onUpdateUserLastName = onUpdateUserLastName,
            onUpdateUserJobTitle = onUpdateUserJobTitle,
            onUpdateUserPhoneNumber = onUpdateUserPhoneNumber,
            onUpdateUserEmail = onUpdateUserEmail,
            onSetProfilePicClick = onSetProfilePicClick,
            onRemoveUserGroup = onRemoveUserGroup,
            onEditGroupsClick = onEditGroupsClick,
            onUpdateUserLogin = onUpdateUserLogin,
            onUpdateUserPassword = onUpdateUserPassword,
            onUpdateUserBadge = onUpdateUserBadge,
            onUpdateUserPin = onUpdateUserPin,
            onScanClick = onScanClick,
            onUpdateUserForcePasswordReset = onUpdateUserForcePasswordReset,
            onUpdateUserForcePinCodeReset = onUpdateUserForcePinCodeReset,
            onUpdateUserStatus = onUpdateUserStatus,
            snackbarHostState = snackbarHostState
        )
    }
}
