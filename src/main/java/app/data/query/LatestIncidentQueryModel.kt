/*
 * Holds one row of an incident query: its uuid and source, plus a nullable name, user, coordinates
 * and location-history uuid.
 */
package app.data.query

import net.cylerel.app.core.enums.incident.IncidentSource

data class LatestIncidentQueryModel(
    val name: String?,
    val incidentUuid: String,
    val userId: Long?,
    val latitude: Double?,
    val longitude: Double?,
    val locationHistoryUuid: String?,
    val source: IncidentSource
)
