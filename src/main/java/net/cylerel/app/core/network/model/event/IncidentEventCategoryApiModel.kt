/*
 * One category entry of an incident event: an id and an action, defaulting to 0 and NONE.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction

@JsonClass(generateAdapter = true)
data class IncidentEventCategoryApiModel(
    val id : Long = 0,
    val action : IncidentAction = IncidentAction.NONE
)
