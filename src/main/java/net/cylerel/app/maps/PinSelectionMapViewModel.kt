package net.cylerel.app.maps

import androidx.lifecycle.ViewModel
import app.onsite.ui.PinSelectionViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The pin selection map's state (PinSelectionMapFragment): the pin it was opened with and the one
 * picked on the map. The map configs and floors are not loaded here (MapConfigUseCase is not in the
 * build), so the lists stay empty and the floor is the one the arguments name.
 */
class PinSelectionMapViewModel(args: NavigationArgs.PinSelectionArgs) : ViewModel() {

    val state = MutableStateFlow(
        PinSelectionViewState(
            mapFloorId = args.mapFloorId,
            latitude = args.latitude,
            longitude = args.longitude,
            allMapConfigs = emptyList(),
            mapConfigs = emptyList(),
            allLayerIds = emptyList(),
            mapConfig = null,
            mapFloorConfig = null,
            selectedLatitude = null,
            selectedLongitude = null,
            selectedMapFloorId = null,
            readOnly = args.readOnly,
            useLastKnownFloor = args.useLastKnownFloor,
        )
    )

    /** The tapped point becomes the selected pin. */
    fun selectLocation(latitude: Double, longitude: Double) =
        state.update { it.copy(selectedLatitude = latitude, selectedLongitude = longitude) }

    /** The picked pin as the screen below reads it ("MAP_RESULT"), null while none is picked. */
    fun result(): NavigationArgs.MapPinResult? = state.value.let { s ->
        s.mapPinItems.firstOrNull()?.let { NavigationArgs.MapPinResult(it.latitude, it.longitude, null, s.selectedMapFloorId ?: s.mapFloorId) }
    }
}
