package net.cylerel.app.admin.sensors

import navigation.push
import net.cylerel.app.beacons.BeaconScannerDestination
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.beacon.create.EditBeaconViewModel
import navigation.navigateBack
import navigation.navigationArgs
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * EditBeaconFragment's content: the built beacon form (app.beacon.create.EditBeaconScreen, as
 * EditBeaconDestination shows it) on the EditSensorArgs among the fragment's arguments, over the
 * fragment's view model (the same instance as its own). Back leaves the fragment; the camera,
 * account picker, map and beacon scanner open over it (their results come in through the
 * fragment's onNavigationResult).
 */
@Composable
fun EditBeaconScreen(fragment: Fragment) {
    val args = fragment.arguments?.navigationArgs<NavigationArgs.EditSensorArgs>() ?: return
    val viewModel = koinViewModel<EditBeaconViewModel>(viewModelStoreOwner = fragment) { parametersOf(fragment.arguments) }
    app.beacon.create.EditBeaconScreen(
        args = args,
        navigateBack = { navigateBack(fragment, null) },
        navigateToCamera = { push(fragment, CameraDestination(1)) },
        navigateToAccountSelection = { push(fragment, SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(viewModel.uiState.value.edited?.locationIds.orEmpty()))) },
        navigateToMapSelection = { _, _, _ ->
            val beacon = viewModel.uiState.value.edited
            push(fragment, MapViewDestination(NavigationArgs.PinSelectionArgs(beacon?.latitude, beacon?.longitude, beacon?.mapFloorId, false, false)))
        },
        navigateToBeaconScanner = { push(fragment, BeaconScannerDestination(true, true, true)) },
        viewModel = viewModel,
    )
}

/** The map pin picked (MAP_RESULT), applied as EditBeaconDestination applies it: its floor as the place. */
fun EditBeaconViewModel.onLocationSelected(latitude: Double, longitude: Double, locationId: Long?) =
    applyMapPin(latitude, longitude, locationId)

/** The beacon picked in the scanner (BEACON_SCANNER_SELECT_RESULT). */
fun EditBeaconViewModel.onBeaconSelected(uuid: String?, major: String?, minor: String?) =
    onBeaconScannerSelected(uuid, major, minor)

/** The photo taken (the first camera result). */
fun EditBeaconViewModel.onPhotoTaken(uri: String) = setBeaconPhoto(uri)

/** The accounts picked (ACCOUNT_RESULT). */
fun EditBeaconViewModel.onAccountsSelected(accountIds: List<Long>) = resetSelectedContainers(accountIds)
