/*
 * A single screen object for creating a beacon. On entry it refreshes the account and, once per
 * saved screen state, clears four results that other screens may have left in the shared store.
 * After that, each composition consumes any pending camera, container, map or beacon-scanner
 * result exactly once, copying it into the view model's UI state. The navigation callbacks handed
 * to CreateBeaconScreen pop, push or replace screens, and three of them refresh the account first.
 * Parcelling writes a marker int that the creator reads and discards before returning the same
 * object.
 */
package net.cylerel.app.admin.sensors

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import beaconform.CreateBeaconScreen
import beaconform.CreateBeaconViewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import events.Event
import java.util.Date
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import net.cylerel.app.core.navigation.currentResultStore
import net.cylerel.app.core.navigation.screenKeyOf
import shared.AccountViewModel

data object CreateBeaconDestination : ParcelableScreen {

    override val key = screenKeyOf(CreateBeaconDestination)

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val vmAccount = koinInject<AccountViewModel>()

        LaunchedEffect(Unit) {
            vmAccount.refresh()
        }

        val vm = koinViewModel<CreateBeaconViewModel>()
        val resultStore = currentResultStore()
        // A new form starts without the results another screen left in the shared store (as
        // CreateTagDestination does); kept saveable so that coming back from a picker keeps its result.
        rememberSaveable {
            listOf("CAMERA_RESULT", "ACCOUNT_RESULT", "MAP_RESULT", "BEACON_SCANNER_SELECT_RESULT").forEach(resultStore::removeResult)
            true
        }

        // Each pending result is applied once and then removed from the store
        val cameraResult = resultStore.getResult<NavigationArgs.CameraResult>("CAMERA_RESULT").value
        if (cameraResult != null) {
            resultStore.removeResult("CAMERA_RESULT")
            // Only the first camera item is used; an empty item list consumes the result without
            // changing the form.
            val item = cameraResult.items.firstOrNull()
            if (item != null) {
                val beaconPhotoFilePath = item.filePath
                // The date is taken when the result is applied.
                val date = Date()
                vm.updateUI {
                    copy(
                        beacon = beacon.copy(beaconPhotoFilePath = beaconPhotoFilePath.ifEmpty { null }),
                        photoDate = date
                    )
                }
            }
        }

        val containerResult = resultStore.getResult<NavigationArgs.ContainerResult>("ACCOUNT_RESULT").value
        if (containerResult != null) {
            resultStore.removeResult("ACCOUNT_RESULT")
            val locationIds = containerResult.locationIds
            // The selected containers are worked out from the containers already in the UI state
            // before the update is applied.
            val newContainers = CreateBeaconViewModel.selectContainers(locationIds, vm.uiState.value.containers)
            vm.updateUI {
                copy(beacon = beacon.copy(locationIds = locationIds), selectedContainers = newContainers)
            }
        }

        val mapResult = resultStore.getResult<NavigationArgs.MapPinResult>("MAP_RESULT").value
        if (mapResult != null) {
            resultStore.removeResult("MAP_RESULT")
            vm.updateUI {
                copy(
                    beacon = beacon.copy(
                        placeId = mapResult.placeId,
                        latitude = mapResult.latitude,
                        longitude = mapResult.longitude
                    ),
                    selectedPlace = vm.placeFinder.find(mapResult.placeId, places)
                )
            }
        }

        val beaconScannerResult =
            resultStore.getResult<NavigationArgs.BeaconScannerSelectResult>("BEACON_SCANNER_SELECT_RESULT").value
        if (beaconScannerResult != null) {
            resultStore.removeResult("BEACON_SCANNER_SELECT_RESULT")
            val uuid = beaconScannerResult.uuid
            val major = beaconScannerResult.major
            val minor = beaconScannerResult.minor
            // The nearby event gets empty strings where the scan returned null, while the beacon
            // below keeps the nulls.
            vm.nearby.value = Event(Triple(uuid.orEmpty(), major.orEmpty(), minor.orEmpty()))

            vm.updateUI {
                // A major or minor that is not numeric becomes null, e.g. "12" gives 12 but "7a"
                // gives null.
                copy(beacon = beacon.copy(uuid = uuid, major = major?.toIntOrNull(), minor = minor?.toIntOrNull()))
            }
        }

        // The first three callbacks refresh the account before they pop, push or replace; the next
        // two navigate without a refresh.
        CreateBeaconScreen(
            {
                vmAccount.refresh()
                navigator.pop()
            },
            { screen: Screen ->
                vmAccount.refresh()
                navigator.push(screen)
            },
            { screen: Screen ->
                vmAccount.refresh()
                navigator.replace(screen)
            },
            { navigator.pop() },
            { screen: Screen -> navigator.push(screen) },
            { screen: Screen, popUntilRoot: Boolean, replace: Boolean ->
                if (popUntilRoot) navigator.popUntilRoot()
                // Because popping to the root happens first, a replace then swaps out the root
                // screen itself.
                if (replace) navigator.replace(screen) else navigator.push(screen)
            },
            { navigator.popUntilRoot() },
            null,
            vm
        )
    }

    /**
     * The object has a fixed string form.
     */
    override fun toString(): String {
        return "CreateBeaconDestination"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker int is read back by createFromParcel so both sides consume the same parcel
        // data; its value is never checked.
        dest.writeInt(1)
    }

    class ParcelCreator:Parcelable.Creator<CreateBeaconDestination> {
        override fun createFromParcel(parcel: Parcel): CreateBeaconDestination {
            parcel.readInt()
            return CreateBeaconDestination
        }

        override fun newArray(size: Int) = arrayOfNulls<CreateBeaconDestination>(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CreateBeaconDestination> = ParcelCreator()
}
