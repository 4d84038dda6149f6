/*
 * Holds an incident's optional latitude, longitude and floor id with its incident action.
 */
package app.incidents.ui

import net.cylerel.app.core.enums.incident.IncidentAction

data class IncidentLocationUIModel(
    val latitude: Double?,
    val longitude: Double?,
    val floorId: Long?,
    val incidentAction: IncidentAction
)
