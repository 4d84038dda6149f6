/*
 * Shows the group editing screen. EditGroupScreen collects the view model's state and save result
 * and passes them to EditGroupContent, with view model methods as edit callbacks and navigation
 * lambdas for back and selection screens. EditGroupContent shows a message and leaves once a saved
 * group arrives, and asks for confirmation before leaving when the state has changes. It lays out
 * a top bar and a form inside a scaffold.
 */
package editgroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import backpress.BackPressEffect
import design.IncidentScaffold
import design.MessageHostState
import dialogs.ConfirmExitDialog
import layout.screenModifier
import app.group.repository.SavedGroup

import net.cylerel.app.core.navigation.NavigationArgs

@Composable
fun EditGroupScreen(
    args: NavigationArgs.EditGroupArgs,
    navigateBack: () -> Unit,
    navigateToAccountSelection: (Long) -> Unit,
    navigateToUserSelection: (Long) -> Unit,
    modifier: Modifier = Modifier,
    vm: EditGroupViewModel,
) {
    // saveResult is read with collectAsState, while state below is read with
    // collectAsStateWithLifecycle.
    val saveResult by vm.saveResult.collectAsState()
    // The saved group is handed out once per save result
    val group = remember(saveResult) { saveResult?.take() }
    val state by vm.state.collectAsStateWithLifecycle()
    // The form's edits go straight to the view model through these method references, so the new
    // values come back through state.
    EditGroupContent(
        state = state,
        group = group,
        onEditGroup = vm::editGroup,
        onBackClick = navigateBack,
        onUpdateGroupPermissions = vm::updateGroupPermission,
        onUpdateGroupStatus = vm::updateStatus,
        onUpdateGroupName = vm::updateName,
        onUpdateGroupUsers = vm::updateUsers,
        onRemoveAccount = vm::removeAccount,
        onEditAccounts = navigateToAccountSelection,
        onEditUsers = navigateToUserSelection,
        modifier = modifier,
    )
}

@Composable
fun EditGroupContent(
    state: EditGroupViewState,
    group: SavedGroup?,
    onEditGroup: () -> Unit,
    onBackClick: () -> Unit,
    onUpdateGroupPermissions: (Long, Boolean) -> Unit,
    onUpdateGroupStatus: (Boolean) -> Unit,
    onUpdateGroupName: (String) -> Unit,
    onUpdateGroupUsers: (List<Long>) -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onEditAccounts: (Long) -> Unit,
    onEditUsers: (Long) -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val messageHostState = remember { MessageHostState() }
    // Keyed on group, so the effect restarts only when a new saved group arrives, and a null group
    // does nothing. The message is shown before navigating back.
    LaunchedEffect(group) {
        if (group == null) return@LaunchedEffect
        messageHostState.showMessage(context, group)
        onBackClick()
    }
    // Remembered so the dialog stays open across recompositions until it is confirmed or
    // dismissed.
    val showExitDialog = remember { mutableStateOf(false) }
    // Asks for confirmation before leaving with unsaved changes
    if (showExitDialog.value) {
        ConfirmExitDialog(
            {
                // The flag is cleared before navigating back, so the dialog does not stay open.
                showExitDialog.value = false
                onBackClick()
            },
            { showExitDialog.value = false },
        )
    }
    // System back uses the same rule as the top bar's back action: unsaved changes open the
    // dialog, otherwise the screen closes at once.
    BackPressEffect(onBack = {
        if (state.hasChanges) showExitDialog.value = true else onBackClick()
    })
    IncidentScaffold(
        modifier = screenModifier(16, modifier),
        topBar = {
            EditGroupTopBar(
                state,
                { if (state.hasChanges) showExitDialog.value = true else onBackClick() },
                onEditGroup,
            )
        },
    ) { padding ->
        EditGroupForm(
            state,
            onUpdateGroupName,
            onRemoveAccount,
            onEditAccounts,
            onUpdateGroupUsers,
            onEditUsers,
            onUpdateGroupStatus,
            onUpdateGroupPermissions,
            messageHostState,
            padding,
        )
    }
}
