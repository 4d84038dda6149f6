/*
 * Immutable search parameters: query, optional status, type and selected filters, chosen sensor
 * ids, sort order and a loading flag.
 */
package app.sensor.search

import app.sorting.SortOrder

data class SensorSearchRequest(
    val showLoading: Boolean,
    val query: String,
    val statusFilter: LorneTixState?,
    val typeFilter: TypeFilter?,
    val selectedFilter: SelectedFilter?,
    val selectedSensorIds: List<Long>,
    val sortOrder: SortOrder
)
