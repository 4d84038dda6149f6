/*
 * Handles a chosen map and floor. It stores both in the view model's map state, then posts a
 * one-shot map selection event that carries the location and whether the map URL changed. Finally
 * it hides the progress list and the keyboard.
 */
package net.cylerel.app.tasks.smarttasksmaps

import kotlinx.coroutines.flow.update
import app.maps.config.MapConfigDomainModel
import app.maps.config.MapFloorConfigDomainModel
import net.cylerel.app.maps.MapEvent
import app.oneshot.OneShot

class ItemSelectionHandler(
    private val fragment: SmartTasksMapFragment
) : (MapConfigDomainModel, MapFloorConfigDomainModel) -> Unit {

    override fun invoke(mapConfig: MapConfigDomainModel, floor: MapFloorConfigDomainModel) {
        // This is read before the update so that the comparison below still sees the URL of the
        // previously selected map.
        val previousMapUrl = fragment.viewModel.mapState.value.selectedMap?.mapUrl
        fragment.viewModel.mapState.update { state ->
            state.copy(
                selectedMap = mapConfig,
                selectedFloor = floor,
                selectedFloorId = floor.id
            )
        }

        // This is true only for a non-blank URL that differs from the old one: old null and new
        // "a" gives true, while a blank new URL gives false.
        val isMapNameChanged = mapConfig.mapUrl != previousMapUrl &&
                !mapConfig.mapUrl.isNullOrBlank()

        fragment.viewModel.mapUiState.value = OneShot(
            MapEvent.MapSelection(
                selectedLocation = fragment.viewModel.mapState.value.mapLocation,
                selectedMap = mapConfig,
                selectedFloor = floor,
                isRefreshOnly = false,
                isMapNameChanged = isMapNameChanged
            )
        )

        fragment.setProgressVisible(false)
        fragment.hideKeyboard()
    }
}
