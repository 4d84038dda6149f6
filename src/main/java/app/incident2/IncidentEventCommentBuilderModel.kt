/*
 * Holds one comment's text and action; its uuid may be null.
 */
package app.incident2

import net.cylerel.app.core.enums.incident.IncidentAction

data class IncidentEventCommentBuilderModel(
    val uuid: String?,
    val text: String?,
    val action: IncidentAction
)
