package net.cylerel.app.admin.users

import navigation.push
import net.cylerel.app.admin.sensors.CameraDestination
import net.cylerel.app.search.groups.GroupSearchDestination
import admin.detail.CreateUserViewModel
import admin.detail.EditUserViewModel
import admin.detail.UserEditScreen
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import common.AppActions
import navigation.navigateBack
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * CreateUserFragment's content: the built new-user form (UserEditScreen, as CreateUserDestination
 * shows it) over the fragment's view model (the same instance as its own). Back and a created user
 * leave the fragment; the group picker and camera open over it (their results come in through the
 * fragment's onNavigationResult).
 */
@Composable
fun CreateUserScreen(fragment: Fragment) {
    val viewModel = koinViewModel<CreateUserViewModel>(viewModelStoreOwner = fragment)
    val appActions = koinInject<AppActions>()
    UserEditScreen(
        navigateBack = { navigateBack(fragment, null) },
        navigateToUser = { navigateBack(fragment, null) },
        navigateToGroupSelection = { ids -> push(fragment, GroupSearchDestination(isSelectionMode = true, selectedGroupIds = ids.map { it.toLong() })) },
        navigateToCamera = { push(fragment, CameraDestination(1)) },
        onScanClick = { appActions.openSettings() },
        viewModel = viewModel,
    )
}

/**
 * EditUserFragment's content: the built edit-user form (admin.detail.EditUserScreen, as
 * EditUserDestination shows it) on the EditUserArgs among the fragment's arguments, over the
 * fragment's view model (the same instance as its own). Back leaves the fragment; the group picker
 * (as EditUserDestination opens it) and camera open over it.
 */
@Composable
fun EditUserScreen(fragment: Fragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.EditUserArgs>() ?: return
    val viewModel = koinViewModel<EditUserViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    val appActions = koinInject<AppActions>()
    admin.detail.EditUserScreen(
        args = args,
        navigateBack = { navigateBack(fragment, null) },
        navigateToGroupSelection = {
            push(fragment, GroupSearchDestination(isSelectionMode = true, selectedGroupIds = viewModel.uiState.value.modifiedUser?.groupIds.orEmpty()))
        },
        navigateToCamera = { push(fragment, CameraDestination(1)) },
        onScanClick = { appActions.openSettings() },
        viewModel = viewModel,
    )
}
