package app.incident4

import net.cylerel.app.core.enums.CreationType

/** A row of incident_to_incident_category: an incident linked to one of its categories. */
data class IncidentToDalviRoEntity(
    @JvmField val incidentUuid: String,
    @JvmField val categoryId: Long,
    @JvmField val creationType: CreationType,
)
