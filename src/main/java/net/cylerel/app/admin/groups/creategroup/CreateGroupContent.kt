package net.cylerel.app.admin.groups.creategroup

import navigation.push
import net.cylerel.app.admin.sensors.SensorAccountDestination
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.search.users.UserSearchDestination
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.group.ui.CreateGroupViewModel
import app.group.ui.GroupScreen
import app.group.ui.GroupState
import app.groups.GroupCreateParams
import kotlinx.coroutines.flow.update
import navigation.navigateBack
import org.koin.androidx.compose.koinViewModel

/**
 * CreateGroupFragment's content: the built create-group form (GroupScreen, as CreateGroupDestination
 * shows it) over the fragment's view model (the same instance as its own). Back and a created group
 * leave the fragment; the user and account pickers open over it as CreateGroupDestination opens
 * them (their results come in through the fragment's onNavigationResult).
 */
@Composable
fun CreateGroupContent(fragment: Fragment) {
    val viewModel = koinViewModel<CreateGroupViewModel>(viewModelStoreOwner = fragment)
    GroupScreen(
        navigateBack = { navigateBack(fragment, null) },
        navigateToGroup = { navigateBack(fragment, null) },
        navigateToUserSelection = {
            push(fragment, UserSearchDestination(isSelectionMode = true, selectedUserIds = viewModel.state.value.params.userIds, resultKey = "USER_RESULT"))
        },
        navigateToAccountSelection = { push(fragment, SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(viewModel.state.value.params.accountIds))) },
        viewModel = viewModel,
    )
}

/** Something entered in the form: a field of the group set, or a permission granted. */
val GroupState.hasChanges: Boolean
    get() = params != GroupCreateParams(uuid = params.uuid) || permissionIds.isNotEmpty()

/** The members picked in the user picker (USER_RESULT). */
fun CreateGroupViewModel.onUsersSelected(userIds: List<Long>) = onUserResult(userIds)

/** The accounts picked in the account picker (ACCOUNT_RESULT), applied as CreateGroupDestination applies them. */
fun CreateGroupViewModel.onContainersSelected(accountIds: List<Long>) = state.update {
    it.copy(
        params = it.params.copy(accountIds = accountIds),
        selectedAccounts = CreateGroupViewModel.selectAccounts(accountIds, it.accounts),
    )
}
