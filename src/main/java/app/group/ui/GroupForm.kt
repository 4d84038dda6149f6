/*
 * Draws the create-group screen from a GroupState without holding state of its own: every edit
 * goes out through a callback, and the new state comes back as the next argument. A non-null
 * createGroupRequest marks a create in flight; the top bar then disables Create and the form is
 * swapped for a progress indicator. message feeds the snackbar. The member and account rows follow
 * the view model's users and selectedAccounts lists rather than the raw id lists in params.
 */
package app.group.ui

import admin.detail.UserField
import admin.detail.UserSwitch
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
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R
import net.cylerel.app.core.enums.ActivityStatus

/** The create-group screen's top bar: back, the title, and Create once the group has a name. */
@Composable
fun GroupTopBar(state: GroupState, onBackClick: () -> Unit, onCreateGroup: () -> Unit) {
    // Create is enabled only when no request is running and the name has a non-blank character; a
    // name of only spaces keeps it disabled, matching the cases CreateGroupViewModel.createGroup
    // refuses.
    TopAppBar(
        title = { Text(stringResource(R.string.new_group)) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.generic_back_content_description)) } },
        actions = {
            val canCreate = state.createGroupRequest == null && !state.params.name.isNullOrBlank()
            TextButton(onClick = { if (canCreate) onCreateGroup() }, enabled = canCreate) {
                Text(stringResource(R.string.user_create_button))
            }
        },
    )
}

/**
 * The new group's fields: name, active, its members (picked in the user picker, each removable)
 * and its accounts (each removable); a failure shows in the snackbar.
 */
@Composable
fun GroupForm(
    state: GroupState,
    onUpdateName: (String) -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onEditAccounts: (Long) -> Unit,
    onUpdateUsers: (List<Long>) -> Unit,
    onEditUsers: (Long) -> Unit,
    onUpdateStatus: (Boolean) -> Unit,
    onUpdateGroupPermission: (Long, Boolean) -> Unit,
    snackbarHostState: SnackbarHostState,
    contentPadding: PaddingValues,
) {
    // The context is read here because the effect below runs in a coroutine, where composition
    // locals cannot be read.
    val context = LocalContext.current
    LaunchedEffect(state.message) {
        // showSnackbar suspends until the snackbar goes away; a new message restarts the effect,
        // which cancels this call and dismisses the snackbar on screen, while a null message shows
        // nothing.
        state.message?.let { snackbarHostState.showSnackbar(context.getString(it)) }
    }
    Box(Modifier.fillMaxSize().padding(contentPadding)) {
        if (state.createGroupRequest != null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                UserField(R.string.group_name, state.params.name, onUpdateName)
                UserSwitch(R.string.user_active, state.params.status == ActivityStatus.ACTIVE, onUpdateStatus)
                // Each member reads as first and last name joined by a space with a null part
                // skipped, and members are joined by ", "; for example (Ana, null) and (Li, Wu)
                // give "Ana, Li Wu".
                val names = state.users.joinToString { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
                TextButton(onClick = { onEditUsers(state.params.userIds.size.toLong()) }) {
                    Text(stringResource(R.string.group_members) + ": " + names)
                }
                // Rows follow state.users, which the view model fills only with ids it finds among
                // stored accounts, so a picked id with no stored user gets no row.
                state.users.forEach { user ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(listOfNotNull(user.firstName, user.lastName).joinToString(" "), Modifier.weight(1f))
                        // Removing sends the whole id list minus this user's serverId; List minus
                        // drops only the first matching occurrence.
                        IconButton(onClick = { onUpdateUsers(state.params.userIds - user.serverId) }) { Icon(Icons.Filled.Close, null) }
                    }
                }
                TextButton(onClick = { onEditAccounts(state.params.accountIds.size.toLong()) }) {
                    Text(stringResource(R.string.accounts) + ": " + state.selectedAccounts.joinToString { it.name.orEmpty() })
                }
                state.selectedAccounts.forEach { account ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(account.name.orEmpty(), Modifier.weight(1f))
                        IconButton(onClick = { onRemoveAccount(account.accountId) }) { Icon(Icons.Filled.Close, null) }
                    }
                }
            }
        }
        // Drawn last and outside the if, so the snackbar lies above both the form and the progress
        // indicator and stays up while a request runs.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
