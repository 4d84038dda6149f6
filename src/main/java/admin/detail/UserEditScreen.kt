/*
 * Builds the screen for creating a user, including the guard against leaving with unsaved edits.
 * UserEditScreen collects the view model's state and its creation result, then passes them, the
 * view model's update methods and the navigation callbacks to UserEditContent. UserEditContent
 * reacts to each new result: on success it navigates to the new user's id, and on error it shows
 * the error's message in a snackbar. Both the system back button and the top bar's back action go
 * through the same unsaved-changes check. The check opens a discard dialog when state.hasChanges
 * is true.
 */
package admin.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.dialog.DiscardChangesDialog
import app.ui.screenModifier
import app.user.UserCreateResult
import app.user.UserCreateError
import app.user.messageRes

/**
 * Connects the view model to the content. The content gets only values and callbacks, and every
 * field edit is a method reference that goes straight to the view model.
 */
@Composable
fun UserEditScreen(
    navigateBack: () -> Unit,
    navigateToUser: (String) -> Unit,
    navigateToGroupSelection: (List<String>) -> Unit,
    navigateToCamera: () -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreateUserViewModel,
) {
    // Collection follows the lifecycle, so no state updates are gathered while the screen is below
    // the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val createResult by viewModel.createResult.collectAsStateWithLifecycle()
    // Taken once per result and remembered, so a recomposition keeps it and does not restart the
    // effect below.
    val result = remember(createResult) { createResult?.take() }

    UserEditContent(
        state = state,
        result = result,
        onBackClick = navigateBack,
        onUserCreated = navigateToUser,
        onCreateUser = viewModel::createUser,
        onUpdateFirstName = viewModel::updateUserFirstName,
        onUpdateLastName = viewModel::updateUserLastName,
        onUpdateJobTitle = viewModel::updateUserJobTitle,
        onUpdatePhoneNumber = viewModel::updateUserPhoneNumber,
        onUpdateEmail = viewModel::updateUserEmail,
        onUpdateUserGroups = viewModel::updateUserGroups,
        onUpdateUserLogin = viewModel::updateUserLogin,
        onUpdateUserPassword = viewModel::updateUserPassword,
        onUpdateSendPasswordEmail = viewModel::updateSendPasswordEmail,
        onUpdateUserBadge = viewModel::updateUserBadge,
        onUpdateUserPin = viewModel::updateUserPin,
        onUpdateUserStatus = viewModel::updateUserStatus,
        onUpdateForcePasswordReset = viewModel::updateForcePasswordReset,
        onUpdateForcePinCodeReset = viewModel::updateForcePinCodeReset,
        onEditGroups = navigateToGroupSelection,
        onSetImageClick = navigateToCamera,
        onScanClick = onScanClick,
        modifier = modifier,
    )
}

/**
 * Holds no screen data of its own. Its only local state is the snackbar host and the dialog flag,
 * and every edit is forwarded through the callbacks.
 */
@Composable
fun UserEditContent(
    state: CreateUserViewState,
    result: UserCreateError?,
    onBackClick: () -> Unit,
    onUserCreated: (String) -> Unit,
    onCreateUser: () -> Unit,
    onUpdateFirstName: (String) -> Unit,
    onUpdateLastName: (String) -> Unit,
    onUpdateJobTitle: (String) -> Unit,
    onUpdatePhoneNumber: (String) -> Unit,
    onUpdateEmail: (String) -> Unit,
    onUpdateUserGroups: (List<String>) -> Unit,
    onUpdateUserLogin: (String) -> Unit,
    onUpdateUserPassword: (String) -> Unit,
    onUpdateSendPasswordEmail: (Boolean) -> Unit,
    onUpdateUserBadge: (String) -> Unit,
    onUpdateUserPin: (String) -> Unit,
    onUpdateUserStatus: (Boolean) -> Unit,
    onUpdateForcePasswordReset: (Boolean) -> Unit,
    onUpdateForcePinCodeReset: (Boolean) -> Unit,
    onEditGroups: (List<String>) -> Unit,
    onSetImageClick: () -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier,
) {
    // Read during composition so the effect below can turn the error's string resource into text.
    val context = LocalContext.current
    // Remembered so the same host survives recomposition. It is handed to EditorContent rather
    // than to the Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on result, so the effect runs once per new result. If a new result arrives while a
    // snackbar is still suspended, the old coroutine is cancelled and the new one starts.
    LaunchedEffect(result) {
        when (result) {
            is UserCreateResult -> onUserCreated(result.id.toString())
            is UserCreateError -> snackbarHostState.showSnackbar(context.getString(result.messageRes))
            // No result yet, so nothing happens.
            null -> Unit
        }
    }
    val showDialog = remember { mutableStateOf(value = false) }
    // Confirming first hides the dialog and then navigates back. Dismissing only hides it, so the
    // user stays on the screen with the edits intact.
    if (showDialog.value) {
        DiscardChangesDialog(
            onConfirm = {
                showDialog.value = false
                onBackClick()
            },
            onDismiss = { showDialog.value = false },
        )
    }
    // Ask before leaving while there are unsaved edits.
    BackHandler {
        // With no unsaved changes, back leaves at once without asking.
        if (state.hasChanges) showDialog.value = true else onBackClick()
    }
    // The top bar's back action repeats the system back check, so both ways out behave alike.
    Scaffold(
        modifier = screenModifier(16, modifier),
        topBar = {
            UserEditTopBar(
                state = state,
                onBackClick = { if (state.hasChanges) showDialog.value = true else onBackClick() },
                onCreateUser = onCreateUser,
            )
        },
    ) {
        // The Scaffold's inner padding is applied so the editor is laid out below the top bar
        // instead of under it.
        EditorContent(
            modifier = Modifier.padding(it),
            state = state,
            onUpdateFirstName = onUpdateFirstName,
            onUpdateLastName = onUpdateLastName,
            onUpdateJobTitle = onUpdateJobTitle,
            onUpdatePhoneNumber = onUpdatePhoneNumber,
            onUpdateEmail = onUpdateEmail,
            onUpdateUserGroups = onUpdateUserGroups,
            onUpdateUserLogin = onUpdateUserLogin,
            onUpdateUserPassword = onUpdateUserPassword,
            onUpdateSendPasswordEmail = onUpdateSendPasswordEmail,
            onUpdateUserBadge = onUpdateUserBadge,
            onUpdateUserPin = onUpdateUserPin,
            onUpdateUserStatus = onUpdateUserStatus,
            onUpdateForcePasswordReset = onUpdateForcePasswordReset,
            onUpdateForcePinCodeReset = onUpdateForcePinCodeReset,
            onEditGroups = onEditGroups,
            onSetImageClick = onSetImageClick,
            onScanClick = onScanClick,
            snackbarHostState = snackbarHostState,
        )
    }
}
