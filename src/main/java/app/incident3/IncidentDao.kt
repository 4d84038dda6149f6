/*
 * Reads one incident's data by its uuid: the summary and the Twitter-reply flag come as flows, and
 * locations, forms, content and corrective actions come as one-shot suspend reads.
 */
package app.incident3

import kotlinx.coroutines.flow.Flow

/** An incident's summary, locations, forms, content and corrective actions (read by the incident details). */
interface IncidentDao {
    fun observeIncident(incidentUuid: String): Flow<IncidentSummaryQueryModel?>

    suspend fun getIncidentLocations(incidentUuid: String): List<IncidentSummaryLocationQueryModel>

    /**
     * Takes no uuid, so it counts across all pending incidents.
     */
    fun countPendingIncidents(): Flow<Int>

    fun hasTwitterReplies(incidentUuid: String): Flow<Boolean>

    suspend fun incidentExists(incidentUuid: String): Boolean

    suspend fun getIncidentForms(incidentUuid: String): List<IncidentFormQueryModel>

    suspend fun getSummaryContent(incidentUuid: String): List<IncidentSummaryContentQueryModel>

    suspend fun getCorrectiveActions(incidentUuid: String): IncidentCorrectiveActionQueryModel?
}
