package app.incidents.editsummary

import incident.timeline.CorrectiveActionItem
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * The edit-summary screen's form: the incident, its corrective action as read ([value], null until
 * read or when it has none), the text being edited, the action's text as read, and the media
 * attached in the screen.
 */
data class MediaFormState(
    val incidentUuid: String,
    val value: CorrectiveActionItem?,
    val text: String,
    val correctiveActionText: String,
    val media: List<LorneTixActionUIModel>,
)
