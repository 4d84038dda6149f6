// Renamed names (see stubs/NAMES.md): the edit-beacon screen and its view model as
// net.cylerel.app.admin.sensors.EditBeaconDestination names them; they hand on to
// app.beacon.create.EditBeaconScreen and EditBeaconViewModel.
package Wc

import androidx.compose.runtime.Composable
import net.cylerel.app.core.navigation.NavigationArgs

typealias EditBeaconViewModel = app.beacon.create.EditBeaconViewModel

/**
 * The destination's callbacks joined to the screen's: the account picker, the pin map (opened on
 * the beacon's pin and floor), the beacon scanner (uuid, major and minor picked), the camera
 * ([onTakePhoto]; the destination passes none).
 */
@Composable
fun EditBeaconScreen(
    args: NavigationArgs.EditSensorArgs,
    onBack: () -> Unit,
    onNavigateToAccount: () -> Unit,
    onNavigateToMap: (NavigationArgs.PinSelectionArgs) -> Unit,
    onNavigateToScanner: (selectUuid: Boolean, selectMajor: Boolean, selectMinor: Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") onExit: () -> Unit,
    onTakePhoto: (() -> Unit)?,
    viewModel: EditBeaconViewModel,
) = app.beacon.create.EditBeaconScreen(
    args = args,
    navigateBack = onBack,
    navigateToCamera = { onTakePhoto?.invoke() },
    navigateToAccountSelection = { onNavigateToAccount() },
    navigateToMapSelection = { _, _, _ ->
        val beacon = viewModel.uiState.value.edited
        onNavigateToMap(NavigationArgs.PinSelectionArgs(beacon?.latitude, beacon?.longitude, beacon?.mapFloorId, false, false))
    },
    navigateToBeaconScanner = { onNavigateToScanner(true, true, true) },
    viewModel = viewModel,
)
