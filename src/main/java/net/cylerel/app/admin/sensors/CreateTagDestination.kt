package net.cylerel.app.admin.sensors

import net.cylerel.app.core.navigation.rememberNavigationResultStore
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import net.cylerel.app.GlobalDeepLinkController
import app.tabroot.TabShellViewModel
import Kc.dismiss
import app.beacon.create.CreateTagScreen
import app.beacon.create.CreateTagViewModel
import common.AppActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

@Parcelize
data class CreateTagDestination(
    val serial: String?,
) : ParcelableScreen {
    /**
     * Left out of the parcel, so the key is computed again whenever the screen is restored instead
     * of being read back.
     */
    @IgnoredOnParcel
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        val dismissController = koinInject<GlobalDeepLinkController>()
        val shell = koinInject<TabShellViewModel>()
        val appActions = koinInject<AppActions>()
        // Runs once when the screen enters composition, not on each recomposition. onBack, the
        // account and map callbacks, and the details and save callbacks show the UI again before leaving.
        LaunchedEffect(Unit) {
            shell.setTabBarVisible(false)
        }

        val createTagArgs = NavigationArgs.CreateTagArgs(serial = serial)
        val viewModel = koinViewModel<CreateTagViewModel>(parameters = { parametersOf(createTagArgs) })

        // Results handed back by screens that were pushed from this one
        val resultStore = rememberNavigationResultStore()
        // A new form starts without the results another screen left in the shared store; kept
        // saveable so that coming back from a picker (the same form) does not clear its result.
        rememberSaveable {
            listOf("CAMERA_RESULT", "ACCOUNT_RESULT", "MAP_RESULT").forEach(resultStore::removeResult)
            true
        }
        // Read on every recomposition. A null value means nothing was stored, while a value of
        // another type makes the cast throw.
        val cameraResult = resultStore.getResult("CAMERA_RESULT").value as NavigationArgs.CameraResult?
        if (cameraResult != null) {
            // The camera is pushed with a limit of one, so only the first photo counts. An empty
            // list leaves the current photo as it is.
            val photo = cameraResult.results.firstOrNull()
            if (photo != null) {
                viewModel.setTagPhoto(photo.filePath)
            }
            // Applied once, then cleared: the store is shared, so a result left in it would reach
            // the next screen that reads the key.
            resultStore.removeResult("CAMERA_RESULT")
        }
        val containerResult = resultStore.getResult("ACCOUNT_RESULT").value as NavigationArgs.ContainerResult?
        if (containerResult != null) {
            viewModel.resetSelectedContainers(containerResult.containerIds)
            resultStore.removeResult("ACCOUNT_RESULT")
        }
        val mapPinResult = resultStore.getResult("MAP_RESULT").value as NavigationArgs.MapPinResult?
        if (mapPinResult != null) {
            viewModel.applyMapPin(mapPinResult.latitude, mapPinResult.longitude, mapPinResult.accountId)
            resultStore.removeResult("MAP_RESULT")
        }

        CreateTagScreen(
            args = createTagArgs,
            navigateBack = {
                shell.setTabBarVisible(true)
                navigator.pop()
            },
            navigateToAccountSelection = { _ ->
                shell.setTabBarVisible(true)
                navigator.push(SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(viewModel.state.value.locationIds)))
            },
            navigateToMapSelection = { _, floorId, _ ->
                shell.setTabBarVisible(true)
                val form = viewModel.state.value
                navigator.push(MapViewDestination(NavigationArgs.PinSelectionArgs(form.latitude, form.longitude, floorId, false, false)))
            },
            navigateToCamera = {
                navigator.push(CameraDestination(selectionLimit = 1))
            },
            navigateToSensorDetails = { _ ->
                shell.setTabBarVisible(true)
                navigator.pop()
            },
            onSuccessfulSaveNew = { _, _, _ ->
                shell.setTabBarVisible(true)
                navigator.pop()
            },
            // The tag is stored: the link that opened the form is used up.
            navigateToAddSensorToMonitor = { _ -> dismissController.dismiss() },
            // NFC is turned on in the settings before a tag is held to the device (as the user forms' scan).
            onScanClick = { appActions.openSettings() },
            onExit = null,
            viewModel = viewModel
        )
    }
}
