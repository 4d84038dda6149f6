/*
 * Holds a location's uuid, latitude, longitude and a nullable mapFloorId.
 */
package incident.timeline

data class IncidentSummaryLocationDomainModel(
    val uuid: String,
    val latitude: Double,
    val longitude: Double,
    val mapFloorId: Long?
)
