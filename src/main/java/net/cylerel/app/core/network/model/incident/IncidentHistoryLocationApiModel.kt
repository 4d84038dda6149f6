/*
 * Holds one location entry of an incident's history for JSON exchange, with optional coordinates,
 * floor, place text and image contents; absent keys give an empty uuid, NONE action or null.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction

@JsonClass(generateAdapter = true)
data class IncidentHistoryLocationApiModel(
    val uuid: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val location: String? = null,
    val mapFloorId: Long? = null,
    val darkImageContents: IncidentContentsApiModel? = null,
    val lightImageContents: IncidentContentsApiModel? = null,
    val action: IncidentAction = IncidentAction.NONE,
)
