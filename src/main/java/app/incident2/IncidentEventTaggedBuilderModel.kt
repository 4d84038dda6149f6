/*
 * Tags a group or a user, both optional, with an action.
 */
package app.incident2

import net.cylerel.app.core.enums.incident.IncidentAction

data class IncidentEventTaggedBuilderModel(
    val groupId: Long?,
    val userId: Long?,
    val action: IncidentAction
)
