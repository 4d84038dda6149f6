/*
 * Bridges the edit-group screen to the app's models and draws it. Extension members expose
 * existing ids and lists under the names the view model and form read, and LiveData.collectAsState
 * turns a LiveData into Compose state. EditGroupTopBar and EditGroupForm only read an
 * EditGroupViewState and report each tap through callbacks, so a change appears only once the
 * caller passes a new state back in. EditGroupSaveAction captures the edited and original group
 * and hands both to the view model's editGroup, and showMessage turns the outcome into a string
 * resource.
 */
package editgroup

import account.db.AccountDao
import admin.detail.UserField
import admin.detail.UserSwitch
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import app.account.AccountDomainModel
import app.group.repository.DetailsInfo
import app.group.repository.EditGroupResult
import app.group.repository.SavedGroup
import app.permissions.GroupAccountRequired
import app.permissions.GroupNameRequired
import design.MessageHostState
import net.cylerel.app.R
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.navigation.NavigationArgs

/** A user's id, under the name the edit-group view model reads it. */
val UserSummary.userId3: Long get() = userId

/** An account's id, under the name the edit forms read it. */
val AccountDomainModel.id: Long get() = accountId

/** The stored users (for the member list), under the name the edit-group view model calls. */
fun AccountDao.getAllUsersFlow() = observeAllAccounts()

/** The group's members (their user ids), under the edit form's name. */
val DetailsInfo.members: List<Long> get() = users

/** The group with [members] as its members. */
fun DetailsInfo.copy(members: List<Long>): DetailsInfo = copy(users = members)

/** The LiveData's value as Compose state, following it while the caller is composed. */
@Composable
fun <T> LiveData<T>.collectAsState(): State<T?> {
    // Keyed on the LiveData instance, so a different LiveData gets fresh state. The state starts
    // from the current value, which is null if nothing has been set yet.
    val state = remember(this) { mutableStateOf(value) }
    // observeForever is not tied to any lifecycle. Removing the observer in onDispose is what
    // stops it from outliving the composition and writing into state that nothing reads any more.
    DisposableEffect(this) {
        val observer = Observer<T> { state.value = it }
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

/** The save ValidateGroupAction launches for a valid group. */
internal fun EditGroupSaveAction(viewModel: EditGroupViewModel, originalGroup: DetailsInfo, editedGroup: DetailsInfo): suspend CoroutineScope.() -> Unit =
    { viewModel.editGroup(editedGroup, originalGroup) }

/** Shows how the save went: saved, no connection, or failed. */
fun MessageHostState.showMessage(context: Context, result: SavedGroup) = show(
    context,
    when (result) {
        is EditGroupResult.EditSuccess -> R.string.group_saved
        // EditSuccess is matched with is, so any instance counts. The two error cases are matched
        // by equality with their single values.
        EditGroupResult.NetworkError -> R.string.group_save_network_error
        EditGroupResult.UnknownError -> R.string.group_save_failed
    },
)

/** The edit-group screen as its destination calls it: positionally, with no modifier. */
@JvmName("EditGroupScreenOfDestination")
@Composable
fun EditGroupScreen(
    args: NavigationArgs.EditGroupArgs,
    navigateBack: () -> Unit,
    navigateToAccountSelection: (Long) -> Unit,
    navigateToUserSelection: (Long) -> Unit,
    modifier: Modifier?,
    vm: EditGroupViewModel,
) = EditGroupScreen(args, navigateBack, navigateToAccountSelection, navigateToUserSelection, modifier ?: Modifier, vm)

/** The edit-group screen's top bar: back, the title, and Save while there are changes and none is being saved. */
@Composable
fun EditGroupTopBar(state: EditGroupViewState, onBackClick: () -> Unit, onSaveClick: () -> Unit) {
    // Save is enabled only while the state has changes and no save is running, so a second tap
    // cannot start another save before the first one ends.
    TopAppBar(
        title = { Text(stringResource(R.string.group_edit_title)) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, null) } },
        actions = {
            TextButton(onClick = onSaveClick, enabled = state.hasChanges && !state.editing) {
                Text(stringResource(R.string.user_save_button))
            }
        },
    )
}

/**
 * The group's fields: name, active, its members (picked in the user picker, each removable), its
 * accounts (each removable) and, for those who may change permissions, the permissions to tick.
 */
@Composable
fun EditGroupForm(
    state: EditGroupViewState,
    onUpdateGroupName: (String) -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onEditAccounts: (Long) -> Unit,
    onUpdateGroupUsers: (List<Long>) -> Unit,
    onEditUsers: (Long) -> Unit,
    onUpdateGroupStatus: (Boolean) -> Unit,
    onUpdateGroupPermissions: (Long, Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") messageHostState: MessageHostState,
    contentPadding: PaddingValues,
) {
    // A null edited group means there is nothing to show yet, and it falls into the spinner branch
    // below.
    val group = state.editedGroup
    Box(Modifier.fillMaxSize().padding(contentPadding)) {
        // While loading or saving, the whole form is replaced by the spinner, so no field can be
        // changed in the middle of a save.
        if (state.loading || state.editing || group == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                // The required-name message is passed only when that error is in state.errors;
                // otherwise the field gets null.
                UserField(R.string.group_name, group.name, onUpdateGroupName, GroupNameRequired.message.takeIf { GroupNameRequired in state.errors })
                UserSwitch(R.string.user_active, group.status == ActivityStatus.ACTIVE, onUpdateGroupStatus)
                TextButton(onClick = { onEditUsers(state.groupId) }) {
                    // Each user's name is the first and last name joined by a space, with nulls
                    // skipped, and users are joined with ", ". For example, Ana Lee and a user
                    // with only the first name Bo give "Ana Lee, Bo" after the label.
                    Text(stringResource(R.string.group_members) + ": " + state.users.joinToString { listOfNotNull(it.firstName, it.lastName).joinToString(" ") })
                }
                state.users.forEach { user ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(listOfNotNull(user.firstName, user.lastName).joinToString(" "), Modifier.weight(1f))
                        // Sends the whole new member list, which is the edited group's members
                        // minus this user's id. List minus removes only the first matching id.
                        IconButton(onClick = { onUpdateGroupUsers(group.members - user.userId) }) { Icon(Icons.Filled.Close, null) }
                    }
                }
                TextButton(onClick = { onEditAccounts(state.groupId) }) {
                    // When the account-required error is present, its message replaces the
                    // Accounts label while the account names stay.
                    Text(stringResource(if (GroupAccountRequired in state.errors) GroupAccountRequired.message else R.string.accounts) + ": " + state.accounts.joinToString { it.name })
                }
                state.accounts.forEach { account ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(account.name, Modifier.weight(1f))
                        IconButton(onClick = { onRemoveAccount(account.id) }) { Icon(Icons.Filled.Close, null) }
                    }
                }
                // The permission checkboxes appear only for users allowed to change permissions;
                // otherwise the granted set is shown nowhere.
                if (state.canUpdatePermissions) {
                    Text(stringResource(R.string.group_permissions), Modifier.padding(top = 16.dp))
                    // The seven category lists are flattened into one column, keeping category
                    // order and each list's own order.
                    listOf(
                        state.generalPermissions, state.membershipPermissions, state.incidentPermissions, state.accessPermissions,
                        state.notificationPermissions, state.extraPermissions, state.reportPermissions,
                    ).flatten().forEach { permission ->
                        val granted = permission.groupId in group.permissionIds
                        // Checked comes from whether permission.groupId is in the edited group's
                        // permissionIds. Toggling sends that id with the new value, and the box
                        // redraws only from the next state.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            androidx.compose.material.Checkbox(checked = granted, onCheckedChange = { onUpdateGroupPermissions(permission.groupId, it) })
                            // The label is the permission code's enum name as written in code, not
                            // a localized string.
                            Text(permission.permissionCode.name)
                        }
                    }
                }
            }
        }
    }
}
