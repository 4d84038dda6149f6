/*
 * Names a group, user and action for a tagged incident; an omitted action becomes
 * IncidentAction.NONE.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction

@JsonClass(generateAdapter = true)
data class IncidentEventTaggedApiModel(

    val groupId: Long? = null,

    val userId: Long? = null,

    val action: IncidentAction = IncidentAction.NONE,
)
