/*
 * Describes one map setup with its floors and status; defaults let a missing name become empty
 * text and a missing map URL stay null.
 */
package net.cylerel.app.core.network.model.configuration.maps

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ActivityStatus

@JsonClass(generateAdapter = true)
data class MapConfigApiModel(
    val id: Long = 0,
    val name: String = "",
    val defaultFloorNumber: Long = 0,
    val mapUrl: String? = null,
    val floors: List<MapFloorApiModel> = listOf(),
    val status: ActivityStatus = ActivityStatus.NONE,
)
