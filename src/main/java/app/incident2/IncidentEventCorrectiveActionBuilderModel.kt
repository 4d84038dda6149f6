/*
 * Holds a corrective action's text and action, with an optional uuid and aiGenerated flag.
 */
package app.incident2

import net.cylerel.app.core.enums.incident.IncidentAction

data class IncidentEventCorrectiveActionBuilderModel(
    val text: String?,
    val uuid: String?,
    val aiGenerated: Boolean?,
    val action: IncidentAction
)
