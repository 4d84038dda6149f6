/*
 * Suspend lookup of an incident's selection model by uuid; null means no match.
 */
package app.data

interface IncidentDao {
    suspend fun findIncident(incidentUuid: String): IncidentSelectionQueryModel?
}
