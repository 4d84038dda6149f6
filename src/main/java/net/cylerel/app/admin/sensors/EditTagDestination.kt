package net.cylerel.app.admin.sensors

import app.beacon.create.EditTagScreen
import app.beacon.create.EditTagViewModel
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.rememberNavigationResultStore
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Edit an NFC tag (app/incidents/ui/DestinationNavigator kind 1 pushes it with the sensor's uuid;
 * the sensor details' edit action): missing from the first commit, written as EditBeaconDestination
 * beside it hosts its form. The account picker and the pin map hand their picks back as
 * ACCOUNT_RESULT and MAP_RESULT.
 */
@Parcelize
data class EditTagDestination(
    val sensorUuid: String,
) : ParcelableScreen {

    @IgnoredOnParcel
    override val key = "EditTagDestination $sensorUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val args = NavigationArgs.EditSensorArgs(sensorUuid = sensorUuid)
        val vm = koinViewModel<EditTagViewModel>(parameters = { parametersOf(args) })

        val resultStore = rememberNavigationResultStore()
        val containerResult = resultStore.getResult("ACCOUNT_RESULT").value as NavigationArgs.ContainerResult?
        if (containerResult != null) {
            vm.resetSelectedContainers(containerResult.containerIds)
            resultStore.removeResult("ACCOUNT_RESULT")
        }
        val mapPinResult = resultStore.getResult("MAP_RESULT").value as NavigationArgs.MapPinResult?
        if (mapPinResult != null) {
            vm.applyMapPin(mapPinResult.latitude, mapPinResult.longitude, mapPinResult.mapFloorId)
            resultStore.removeResult("MAP_RESULT")
        }

        EditTagScreen(
            viewModel = vm,
            navigateBack = { navigator.pop() },
            navigateToAccountSelection = { ids -> navigator.push(SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(ids))) },
            navigateToMapSelection = { tag ->
                navigator.push(MapViewDestination(NavigationArgs.PinSelectionArgs(tag.latitude, tag.longitude, tag.mapFloorId, false, false)))
            },
        )
    }
}
