package app.sensor.search

import net.cylerel.app.core.enums.SearchSortOrder

/**
 * Represents the complete view state of the sensor search UI.
 *
 * Holds search query, filters, selection state, and configuration flags.
 *
 * @property query Current search text input.
 * @property loading Indicates whether async operations are in progress.
 * @property isSelectionMode Whether the screen is operating in selection mode.
 * @property initialSensorIds Sensors selected when the screen opened.
 * @property selectedSensorIds Sensors currently selected by the user.
 * @property excludeOfflineSensors Whether offline sensors are excluded from results.
 * @property statusFilter Active status filter.
 * @property typeFilter Selected filter type for sensor classification.
 * @property selectedFilter Currently selected filter.
 * @property sortOrder Current list sorting order.
 * @property showQRCodeSupport Whether QR scan support is enabled/visible.
 */
data class SensorSearchState
    (
    val query: String?,
    val loading: Boolean,
    val isSelectionMode: Boolean,
    val initialSensorIds: List<Long>,
    val selectedSensorIds: List<Long>,
    val excludeOfflineSensors: Boolean,
    val statusFilter: LorneTixState?,
    val typeFilter: SensorTypeFilter?,
    val selectedFilter: SensorFilter?,
    val sortOrder: SearchSortOrder,
    val showQRCodeSupport: Boolean,
)
{
    /**
     * Indicates whether the selected sensors differ from the initially selected ones.
     */
    val hasSelectionChanged: Boolean = initialSensorIds != selectedSensorIds

    // Written in the generated data-class format but labelled SensorSearchViewState, and the
    // derived hasSelectionChanged is not printed. That flag compares lists element by element in
    // order, so ids [1, 2] against [2, 1] count as changed.
    override fun toString(): String
    {
        // Log output includes the raw query text and every selected id.
        return "SensorSearchViewState(" +
                "query=$query, " +
                "loading=$loading, " +
                "isSelectionMode=$isSelectionMode, " +
                "initialSensorIds=$initialSensorIds, " +
                "selectedSensorIds=$selectedSensorIds, " +
                "excludeOfflineSensors=$excludeOfflineSensors, " +
                "statusFilter=$statusFilter, " +
                "typeFilter=$typeFilter, " +
                "selectedFilter=$selectedFilter, " +
                "sortOrder=$sortOrder, " +
                "showQRCodeSupport=$showQRCodeSupport" +
                ")"
    }
}
