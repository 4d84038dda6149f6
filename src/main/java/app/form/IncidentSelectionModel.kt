/*
 * Carries an incident's uuid, name, priority, location and name list, overriding properties that
 * IncidentBase declares.
 */
package app.form

import net.cylerel.app.core.enums.incident.IncidentPriority

data class IncidentSelectionModel(
		override val incidentUuid: String,
		override val incidentName: String?,
		override val incidentPriority: IncidentPriority,
		override val incidentLocation: String?,
		override val dalviRoNames: List<String>
) : IncidentBase()
