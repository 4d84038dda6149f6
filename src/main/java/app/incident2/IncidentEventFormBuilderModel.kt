/*
 * Pairs a form's event uuid, which is required, with an action.
 */
package app.incident2

import net.cylerel.app.core.enums.incident.IncidentAction

data class IncidentEventFormBuilderModel(
    val eventUuid: String,
    val action: IncidentAction
)
