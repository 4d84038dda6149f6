/*
 * Holds one tagged entry of an incident's history; every field may be left out of the JSON and
 * then takes its default.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction

@JsonClass(generateAdapter = true)
data class IncidentHistoryTaggedApiModel(
    val id: Long = 0,
    val groupId: Long? = null,

    val userId: Long? = null,
    val action: IncidentAction = IncidentAction.NONE
)
