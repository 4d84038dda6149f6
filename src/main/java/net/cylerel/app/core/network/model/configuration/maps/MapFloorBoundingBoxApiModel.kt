/*
 * Holds a map floor's bounding box, with every property optional: a missing id becomes 0 and every
 * other property becomes null, and these are the defaults the JSON adapter falls back on when keys
 * are absent. Equality, hashing and the text form are written out by hand over all six properties.
 */
package net.cylerel.app.core.network.model.configuration.maps

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MapFloorBoundingBoxApiModel(
    val id: Long = 0,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val zoom: Double? = null,
    val bearing: Double? = null,
    val boundingMeters: Int? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapFloorBoundingBoxApiModel) return false
        if (id != other.id) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        if (zoom != other.zoom) return false
        if (bearing != other.bearing) return false
        if (boundingMeters != other.boundingMeters) return false

        return true
    }

    /**
     * Combines the fields in declaration order with the multiplier 31 and counts null as 0; an
     * instance with all defaults hashes to 0, since 0L hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (zoom?.hashCode() ?: 0)
        result = 31 * result + (bearing?.hashCode() ?: 0)
        result = 31 * result + (boundingMeters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapFloorBoundingBoxApiModel(id=$id, longitude=$longitude, latitude=$latitude, zoom=$zoom, bearing=$bearing, boundingMeters=$boundingMeters)"
    }
}
