package net.cylerel.app.admin.groups.editgroup

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import editgroup.EditGroupScreen
import editgroup.EditGroupViewModel
import kotlinx.coroutines.flow.update
import navigation.navigateBack
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * EditGroupFragment's content: the built edit-group form (EditGroupScreen, as EditGroupDestination
 * shows it) on the EditGroupArgs among the fragment's arguments, over the fragment's view model
 * (the same instance as its own). Back and a saved group leave the fragment; the account and user
 * pickers are Voyager screens that a fragment host cannot show.
 */
@Composable
fun EditGroupContent(fragment: Fragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.EditGroupArgs>() ?: return
    val viewModel = koinViewModel<EditGroupViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    EditGroupScreen(args, { navigateBack(fragment, null) }, {}, {}, null, viewModel)
}

/** The members picked in the user picker (USER_RESULT). */
fun EditGroupViewModel.onUsersSelected(userIds: List<Long>) = setSelectedUsers(userIds)

/** The accounts picked in the account picker (ACCOUNT_RESULT), applied as EditGroupDestination applies them. */
fun EditGroupViewModel.onContainersSelected(accountIds: List<Long>) = state.update {
    it.copy(
        createGroupParams = it.createGroupParams?.copy(accountIds = accountIds),
        draftScrambler = EditGroupViewModel.selectAccounts(accountIds, it.accounts),
    )
}
