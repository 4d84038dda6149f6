/*
 * Shows the beacon edit form for one sensor as a navigation screen and hides the tab bar while it
 * is open. It builds edit arguments from the sensor id and gets a view model for them. On each
 * composition it moves any camera, account, map or beacon scanner result found in the shared
 * result store into that view model. The form's callbacks push the account, map and scanner
 * screens or pop back to the previous one.
 */
package net.cylerel.app.admin.sensors

import net.cylerel.app.core.navigation.rememberNavigationResultStore
import app.tabroot.TabShellViewModel
import Wc.EditBeaconScreen
import Wc.EditBeaconViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
data class EditBeaconDestination(
    val sensorUuid: String,
) : ParcelableScreen {
    @IgnoredOnParcel
    override val key = "EditBeaconDestination $sensorUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val shell = koinInject<TabShellViewModel>()
        // Keyed on Unit, so the tab bar is hidden once when the screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            shell.setTabBarVisible(false)
        }

        val args = NavigationArgs.EditSensorArgs(sensorUuid = sensorUuid)
        val vm = koinViewModel<EditBeaconViewModel>(parameters = { parametersOf(args) })

        // Results handed back by screens that were pushed from this one
        val resultStore = rememberNavigationResultStore()
        // Each result is read on every recomposition, applied once, then removed. Null means none
        // was stored, and a value of another type makes the cast throw.
        val cameraResult = resultStore.getResult("CAMERA_RESULT").value as NavigationArgs.CameraResult?
        if (cameraResult != null) {
            // Only the first photo is used. An empty list leaves the current photo unchanged, but
            // the result is still cleared.
            val photo = cameraResult.photos.firstOrNull()
            if (photo != null) {
                vm.setBeaconPhoto(photo.filePath)
            }
            resultStore.removeResult("CAMERA_RESULT")
        }
        val containerResult = resultStore.getResult("ACCOUNT_RESULT").value as NavigationArgs.ContainerResult?
        if (containerResult != null) {
            vm.resetSelectedContainers(containerResult.containerIds)
            resultStore.removeResult("ACCOUNT_RESULT")
        }
        val mapPinResult = resultStore.getResult("MAP_RESULT").value as NavigationArgs.MapPinResult?
        if (mapPinResult != null) {
            // The floor id from the result is passed along with the coordinates.
            vm.applyMapPin(mapPinResult.latitude, mapPinResult.longitude, mapPinResult.mapFloorId)
            resultStore.removeResult("MAP_RESULT")
        }
        val scannerResult =
            resultStore.getResult("BEACON_SCANNER_SELECT_RESULT").value as NavigationArgs.BeaconScannerSelectResult?
        if (scannerResult != null) {
            // The scanned beacon's uuid, major and minor are passed together to the form.
            vm.onBeaconScannerSelected(
                uuid = scannerResult.uuid,
                major = scannerResult.major,
                minor = scannerResult.minor,
            )
            resultStore.removeResult("BEACON_SCANNER_SELECT_RESULT")
        }

        EditBeaconScreen(
            args = args,
            onBack = { navigator.pop() },
            onNavigateToAccount = {
                navigator.push(SensorAccountDestination())
            },
            onNavigateToMap = { mapArgs ->
                navigator.push(MapViewDestination(mapArgs))
            },
            onNavigateToScanner = { onBeaconSelected, onCancel, onDismiss ->
                navigator.push(BeaconScannerSelectDestination(
                    onBeaconSelected = onBeaconSelected,
                    onCancel = onCancel,
                    onDismiss = onDismiss
                ))
            },
            onExit = {
                navigator.pop()
            },
            null,
            viewModel = vm
        )
    }
}
