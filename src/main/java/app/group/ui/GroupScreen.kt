/*
 * Builds the group creation screen. GroupScreen collects the view model's state and its
 * created-group event, then passes them to the stateless GroupContent along with view-model
 * actions and navigation callbacks. GroupContent renders the top bar and form from that one state.
 * It navigates as soon as a group arrives. While a create request is pending, both the system back
 * button and the top bar's back action open an exit confirmation dialog.
 */
package app.group.ui

import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.firestore.AlertDialogHost
import app.groups.GroupItem
import app.ui.screenModifier

@Composable
fun GroupScreen(
    navigateBack: () -> Unit,
    navigateToGroup: (Long) -> Unit,
    navigateToUserSelection: (Long) -> Unit,
    navigateToAccountSelection: (Long) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreateGroupViewModel
) {
    // The state is collected with lifecycle awareness, so updates are only gathered while the
    // screen's lifecycle is active.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The event stream starts as null, so group stays null and no navigation happens until the
    // stream first emits.
    val createdGroup by viewModel.event.collectAsState(
        initial = null
    )

    // Whatever take() returns becomes the group that triggers navigation below; a null result
    // keeps the screen where it is.
    GroupContent(
        state = state,
        group = createdGroup?.take(),
        onCreateGroup = viewModel::createGroup,
        onGroupCreated = navigateToGroup,
        onUpdateName = viewModel::updateName,
        onUpdateStatus = viewModel::updateStatus,
        onUpdateGroupPermission = viewModel::updateGroupPermission,
        onUpdateUsers = viewModel::updateUsers,
        onRemoveAccount = viewModel::removeAccount,
        onBackClick = navigateBack,
        onEditUsers = navigateToUserSelection,
        onEditAccounts = navigateToAccountSelection,
        modifier = modifier
    )
}

@Composable
fun GroupContent(
    state: GroupState,
    group: GroupItem?,
    onCreateGroup: () -> Unit,
    onGroupCreated: (Long) -> Unit,
    onUpdateName: (String) -> Unit,
    onUpdateStatus: (Boolean) -> Unit,
    onUpdateGroupPermission: (Long, Boolean) -> Unit,
    onUpdateUsers: (List<Long>) -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onBackClick: () -> Unit,
    onEditUsers: (Long) -> Unit,
    onEditAccounts: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The snackbar host is remembered so the same instance survives recomposition and the form can
    // show messages through it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Navigate to the group once it has been created
    LaunchedEffect(group) {
        // The effect is keyed on group, so it reruns only when the group value changes and not on
        // every recomposition.
        if (group != null) {
            onGroupCreated(group.id)
        }
    }

    // 1. حالة النافذة المنبثقة (Dialog)
    val showExitDialog = remember { mutableStateOf(false) }

    // 3. عرض النافذة المنبثقة إذا تم تفعيلها
    if (showExitDialog.value) {
        // The dialog's confirm action closes it before navigating back, and dismissing only closes
        // it, so the user stays on the form.
        AlertDialogHost(
            onConfirmClicked = {
                showExitDialog.value = false // إغلاق النافذة
                onBackClick() // تنفيذ الرجوع للخلف
            },
            onDismissRequest = { showExitDialog.value = false }
        )
    }

    // 2. معالجة نقرة زر الرجوع الصلبة (System Back Button)
    // فتح النافذة عند النقر على زر الهاتف
    BackHandler {
        // A non-null create request is taken to mean there is unsaved input, so leaving first asks
        // for confirmation; with no request, back navigates at once.
        if (state.createGroupRequest != null) {
            showExitDialog.value = true
        } else {
            onBackClick()
        }
    }

    // --- بقية مكونات الواجهة ---
    Scaffold(
        modifier = screenModifier(16, modifier),
        topBar = {
            GroupTopBar(
                state = state,
                onBackClick = {
                    if (state.createGroupRequest != null) {
                        // This repeats the system back handler's rule so both ways of leaving the
                        // screen behave the same.
                        showExitDialog.value = true
                    } else {
                        onBackClick()
                    }
                },
                onCreateGroup = onCreateGroup
            )
        }
    ) { padding ->
        GroupForm(
            state = state,
            onUpdateName = onUpdateName,
            onRemoveAccount = onRemoveAccount,
            onEditAccounts = onEditAccounts,
            onUpdateUsers = onUpdateUsers,
            onEditUsers = onEditUsers,
            onUpdateStatus = onUpdateStatus,
            onUpdateGroupPermission = onUpdateGroupPermission,
            snackbarHostState = snackbarHostState,
            contentPadding = padding
        )
    }
}
