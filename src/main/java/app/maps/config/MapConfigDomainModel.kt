/*
 * A map configuration with its floors and the floor number shown by default.
 */
package app.maps.config

data class MapConfigDomainModel(
    val id: Long,
    val name: String?,
    val mapUrl: String?,
    val defaultFloorNumber: Long,
    val mapFloorConfigs: List<MapFloorConfigDomainModel>
)
