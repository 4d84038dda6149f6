/*
 * Holds one incident row: its numeric id, UUID string, priority, and optional name and location.
 */
package app.data

import net.cylerel.app.core.enums.incident.IncidentPriority

data class IncidentSelectionQueryModel(
    val incidentId: Long,
    val incidentUuid: String,
    val incidentName: String?,
    val incidentPriority: IncidentPriority,
    val incidentLocation: String?,
)
