/*
 * One floor of a map: its camera position, zoom and bearing, bounding size, sensor ids, and the
 * style layer ids tied to its layer reference.
 */
package app.maps.config

data class MapFloorConfigDomainModel(
    val id: Long,
    val name: String?,
    val floorNumber: Long,
    val mapLayerReference: String,
    val longitude: Double?,
    val latitude: Double?,
    val zoom: Double?,
    val bearing: Double?,
    val boundingMeters: Int?,
    val sensorIds: List<Long>,
    val layerIds: List<String>
)
