/*
 * Screen for the new-user form. When it first enters composition it hides the nav bar and gets a
 * CreateUserViewModel from Koin. On each composition it moves any pending camera or group-picker
 * result from the shared result store into the view model, then draws UserEditScreen. The form's
 * callbacks push the picker screens, and the results are read back from the store under
 * CAMERA_RESULT and GROUP_RESULT. Only showNavBar is written to the parcel.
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
import editgroup.createScreenKey
import kotlinx.coroutines.flow.update
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import admin.detail.CreateUserViewModel
import admin.detail.UserEditScreen
import java.util.Date

data class CreateUserDestination(
    val showNavBar: Boolean = false,
) : ParcelableScreen {
    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateUserDestination> {
            override fun createFromParcel(parcel: Parcel): CreateUserDestination {
                // This reverses writeToParcel, which writes true as 1 and false as 0, so
                // showNavBar comes back with the same value it was written with.
                return CreateUserDestination(showNavBar = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CreateUserDestination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showNavBar) 1 else 0)
    }

    override val key: String = createScreenKey(this)

    @Composable
    override fun Content() {
        val navManager = LocalNavigator.currentOrThrow
        val appActions: AppActions = koinInject()
        val navBarController: NavBarController = koinInject()
        // Keyed on Unit, this runs once when the screen enters composition and not on every
        // recomposition; each exit callback below shows the bar again.
        LaunchedEffect(Unit) {
            navBarController.hide()
        }
        val viewModel: CreateUserViewModel = koinViewModel()
        // Results handed back by the camera and group picker screens
        val vmStoreOwnerProvider = currentResultStore()
        val cameraResult = vmStoreOwnerProvider.getResult<NavigationArgs.CameraResult>("CAMERA_RESULT")
            .value
        // Only the first camera result is used. If results is null or empty, the block is skipped
        // and CAMERA_RESULT stays in the store.
        cameraResult?.results?.firstOrNull()?.let { result ->
            val path = result.filePath
            val now = Date()
            // An empty file path becomes a null photoPath. photoModifiedDate is set to the moment
            // the result is consumed, not the moment the photo was taken.
            viewModel.state.update { prev ->
                prev.copy(createdUser = prev.createdUser.copy(photoPath = path.ifEmpty { null }), photoModifiedDate = now)
            }
            // Taken once, as the group result: the store outlives this screen.
            vmStoreOwnerProvider.removeResult("CAMERA_RESULT")
        }
        val groupResult = vmStoreOwnerProvider.getResult<NavigationArgs.GroupResult>("GROUP_RESULT")
            .value
        groupResult?.let { result ->
            viewModel.setSelectedGroups(result.groupIds)
            // Taken once: the store outlives this screen, so a later visit must not get these groups again.
            vmStoreOwnerProvider.removeResult("GROUP_RESULT")
        }
        UserEditScreen(
            navigateBack = {
                navBarController.show()
                navManager.pop()
            },
            navigateToUser = {
                navBarController.show()
                navManager.pop()
            },
            navigateToGroupSelection = { ids ->
                navManager.push(GroupSearchDestination(isSelectionMode = true, selectedGroupIds = ids.map { it.toLong() }))
            },
            navigateToCamera = { navManager.push(CameraDestination(1)) },
            onScanClick = { appActions.openSettings() },
            viewModel = viewModel,
        )
    }
}
