package app.incidents.editsummary

import app.incident3.IncidentDao
import incident.timeline.CorrectiveActionItem

/** The incident's latest corrective action (what the timeline repository's loadAssignee reads). */
suspend fun IncidentDao.loadAssignee(incidentUuid: String): CorrectiveActionItem? =
    getCorrectiveActions(incidentUuid)?.let { CorrectiveActionItem(it.uuid, it.text, it.aiGenerated) }
