/*
 * Screen for editing one user, identified by userUuid. The UUID is wrapped in EditUserArgs, and
 * the same object goes to the Koin view model as a parameter and to EditUserScreen. When it first
 * enters composition it hides the nav bar. On each composition it writes any pending camera or
 * group-picker result into the view model's uiState, then removes that result from the shared
 * store. The group picker opens preselected with the groups the edited user currently has in
 * state.
 */
package net.cylerel.app.admin.users

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import common.AppActions
import common.NavBarController
import common.hide
import common.show
import net.cylerel.app.search.groups.GroupSearchDestination
import net.cylerel.app.admin.sensors.CameraDestination
import net.cylerel.app.core.navigation.currentResultStore
import kotlinx.coroutines.flow.update
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import admin.detail.EditUserScreen
import admin.detail.EditUserViewModel
import java.util.Date

data class EditUserDestination(
    val userUuid: String,
) : ParcelableScreen {

    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditUserDestination> {
            override fun createFromParcel(parcel: Parcel): EditUserDestination {
                // writeToParcel always writes the non-null userUuid, so readString returns it
                // here. A parcel without that string would make the !! throw.
                return EditUserDestination(userUuid = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EditUserDestination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userUuid)
    }

    /**
     * Including the UUID gives each user a distinct key, such as "EditUserDestination abc". Two
     * destinations with the same UUID share a key.
     */
    override val key: String = "EditUserDestination $userUuid"

    @Composable
    override fun Content() {
        val navManager = LocalNavigator.currentOrThrow
        val appActions: AppActions = koinInject()
        val navBarController: NavBarController = koinInject()
        // This runs once when the screen enters composition; navigateBack shows the nav bar again.
        LaunchedEffect(Unit) {
            navBarController.hide()
        }
        val navArgs = NavigationArgs.EditUserArgs(userUuid)
        // parametersOf hands navArgs to the view model's Koin definition, so the view model and
        // EditUserScreen work from the same args.
        val viewModel: EditUserViewModel = koinViewModel(parameters = { parametersOf(navArgs) })
        // Results handed back by the camera and group picker screens
        val vmStoreOwnerProvider = currentResultStore()
        val cameraResult = vmStoreOwnerProvider.getResult<NavigationArgs.CameraResult>("CAMERA_RESULT")
            .value
        // Only the first camera result is applied. If results is null or empty, CAMERA_RESULT is
        // not removed and stays in the store.
        cameraResult?.results?.firstOrNull()?.let { result ->
            val path = result.filePath
            val now = Date()
            // If the user is still not loaded, the photo is dropped.
            viewModel.uiState.update { prev ->
                prev.copy(modifiedUser = prev.modifiedUser?.copy(filePath = path.ifEmpty { null }))
            }
            // Taken once, as the group result: the store outlives this screen.
            vmStoreOwnerProvider.removeResult("CAMERA_RESULT")
        }
        val groupResult = vmStoreOwnerProvider.getResult<NavigationArgs.GroupResult>("GROUP_RESULT")
            .value
        groupResult?.let { result ->
            val groupIds = result.groupIds
            // Example: availableGroups holds ids 1, 2 and 3, and the result is [2, 4]. Then
            // userGroups holds only group 2, while modifiedUser.groupIds becomes [2, 4]. If no
            // user is loaded, groupIds are lost, but userGroups is still replaced.
            viewModel.uiState.update { prev ->
                val allGroups = prev.availableGroups
                prev.copy(
                    modifiedUser = prev.modifiedUser?.copy(groupIds = groupIds),
                    userGroups = allGroups.filter { it.groupId in groupIds }.map { it.copy() },
                )
            }
            // Taken once, as the create screen does: the store outlives this screen.
            vmStoreOwnerProvider.removeResult("GROUP_RESULT")
        }
        // As on the create screen, leaving (back or save) shows the nav bar again.
        EditUserScreen(
            args = navArgs,
            navigateBack = {
                navBarController.show()
                navManager.pop()
            },
            navigateToGroupSelection = { _ ->
                val groupIds = viewModel.uiState.value.modifiedUser?.groupIds.orEmpty()
                navManager.push(GroupSearchDestination(isSelectionMode = true, selectedGroupIds = groupIds))
            },
            navigateToCamera = { navManager.push(CameraDestination(1)) },
            onScanClick = { appActions.openSettings() },
            viewModel = viewModel,
        )
    }
}
