/*
 * Holds one incident location row, whose coordinates and mapFloorId may be null.
 */
package app.incident3

data class IncidentSummaryLocationQueryModel(
    val uuid: String,
    val latitude: Double?,
    val longitude: Double?,
    val mapFloorId: Long?
)
