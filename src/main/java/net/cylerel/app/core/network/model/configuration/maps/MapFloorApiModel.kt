/*
 * Holds one floor of a map as decoded from JSON; every field has a default, with the bounding box
 * null and the sensor id list empty.
 */
package net.cylerel.app.core.network.model.configuration.maps

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapFloorApiModel(
    val id: Long = 0,
    val name: String = "",
    val floorNumber: Long = 0,
    val mapLayerReference: String = "",
    val boundingBox: MapFloorBoundingBoxApiModel? = null,
    val sensors: List<Long> = listOf()
)
