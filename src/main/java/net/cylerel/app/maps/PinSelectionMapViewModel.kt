package net.cylerel.app.maps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.maps.config.MapConfigDomainModel
import app.maps.config.MapConfigUseCase
import app.maps.config.MapFloorConfigDomainModel
import app.onsite.ui.PinSelectionViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The pin selection map's state (PinSelectionMapFragment): the pin it was opened with and the one
 * picked on the map, and the stored map configs with their floors (MapConfigUseCase). The floor
 * shown is the one the arguments name, else (useLastKnownFloor) the floor used last, else the
 * first map's default floor; picking a floor shows that one.
 */
class PinSelectionMapViewModel(
    args: NavigationArgs.PinSelectionArgs,
    val mapConfigRepository: MapConfigUseCase,
) : ViewModel() {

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

    init {
        viewModelScope.launch {
            val configs = mapConfigRepository.refreshMapConfigs(false)
            val floorId = args.mapFloorId ?: if (args.useLastKnownFloor) mapConfigRepository.lastUsedMapFloorId() else null
            val config = configs.firstOrNull { c -> c.mapFloorConfigs.any { it.id == floorId } } ?: configs.firstOrNull()
            val floor = config?.mapFloorConfigs?.let { floors -> floors.firstOrNull { it.id == floorId } ?: floors.firstOrNull { it.floorNumber == config.defaultFloorNumber } ?: floors.firstOrNull() }
            state.update {
                it.copy(
                    allMapConfigs = configs,
                    mapConfigs = configs.filter { c -> c.mapFloorConfigs.isNotEmpty() },
                    allLayerIds = configs.flatMap { c -> c.mapFloorConfigs.flatMap { f -> f.layerIds } }.distinct(),
                    mapConfig = config,
                    mapFloorConfig = floor,
                )
            }
        }
    }

    /** The tapped point becomes the selected pin. */
    fun selectLocation(latitude: Double, longitude: Double) =
        state.update { it.copy(selectedLatitude = latitude, selectedLongitude = longitude) }

    /** A floor picked from the list (MapFloorItem) becomes the floor shown and selected. */
    fun selectMapFloor(mapConfig: MapConfigDomainModel, mapFloorConfig: MapFloorConfigDomainModel) =
        state.update { it.copy(mapConfig = mapConfig, mapFloorConfig = mapFloorConfig, selectedMapFloorId = mapFloorConfig.id) }

    /** The picked pin as the screen below reads it ("MAP_RESULT"), null while none is picked. */
    fun result(): NavigationArgs.MapPinResult? = state.value.let { s ->
        s.mapPinItems.firstOrNull()?.let { NavigationArgs.MapPinResult(it.latitude, it.longitude, null, s.selectedMapFloorId ?: s.mapFloorId) }
    }
}
