package app.onsite.ui

import app.maps.config.MapConfigDomainModel
import app.maps.config.MapFloorConfigDomainModel
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * View state for the pin selection map screen.
 */
data class PinSelectionViewState(
    val mapFloorId: Long?,
    val latitude: Double?,
    val longitude: Double?,
    val allMapConfigs: List<MapConfigDomainModel>,
    val mapConfigs: List<MapConfigDomainModel>,
    val allLayerIds: List<String>,
    val mapConfig: MapConfigDomainModel?,
    val mapFloorConfig: MapFloorConfigDomainModel?,
    val selectedLatitude: Double?,
    val selectedLongitude: Double?,
    val selectedMapFloorId: Long?,
    val readOnly: Boolean,
    val useLastKnownFloor: Boolean
) {
    /**
     * Reads "<map name> > <floor name>", with each side empty when its config is null.
     */
    val breadcrumb: String

    /**
     * True if not read-only and the selected floor or the selected coordinates differ from
     * the initial ones.
     */
    val selectionChanged: Boolean

    /**
     * If a new pin is selected we create the item from selected coordinates, otherwise use the
     * initial pin.
     */
    val mapPinItems: List<NavigationArgs.MapPinItem>
        get() {
            // Each coordinate falls back on its own, so a selected latitude can pair with the
            // initial longitude.
            val lat = selectedLatitude ?: latitude
            val lng = selectedLongitude ?: longitude
            val item =
                if (lat != null && lng != null) NavigationArgs.MapPinItem(lat, lng) else null
            // Empty when either coordinate stays null, so the list holds at most one pin.
            return listOfNotNull(item)
        }

    init {
        breadcrumb = "${mapConfig?.name.orEmpty()} > ${mapFloorConfig?.name.orEmpty()}"

        // A floor change alone counts only when initial coordinates exist; a coordinate change
        // counts only when both latitude and longitude differ.
        selectionChanged = !readOnly && (
            // the selected map floor differs from the initial one while initial coordinates are set
            (selectedMapFloorId != null && selectedMapFloorId != mapFloorId
                    && latitude != null && longitude != null) ||

            // both selected coordinates differ from the initial ones
            (selectedLatitude != null && selectedLatitude != latitude
                    && selectedLongitude != null && selectedLongitude != longitude))
    }
}
