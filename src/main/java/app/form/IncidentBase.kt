package app.form

import net.cylerel.app.core.enums.incident.IncidentPriority

/** An incident as a form's incident widget shows it. */
abstract class IncidentBase {
    abstract val incidentUuid: String
    abstract val incidentName: String?
    abstract val incidentPriority: IncidentPriority
    abstract val incidentLocation: String?
    abstract val dalviRoNames: List<String>
}
