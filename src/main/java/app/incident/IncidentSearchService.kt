/*
 * Fetches one filtered page of the server's incident search and writes the full incidents it lists
 * into local storage. Two requests run in order. The search request returns matching ids and a
 * total count, and the second request loads those ids in a batch. Both URLs use the stored cluster
 * URL as their prefix; when none is stored, the path alone is used. Every failure, other than
 * coroutine cancellation, becomes a FAILURE result with totalSize 0, so callers never see an
 * exception.
 */
package app.incident

import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.sync.IncidentRepository
import java.util.Date
import kotlinx.coroutines.CancellationException
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.network.model.datasync.patch.IncidentWrapperApiModel
import net.cylerel.app.core.network.model.incidents.IncidentParamsApiModel
import net.cylerel.app.core.network.model.incidentsearch.IncidentSearchParamsApiModel
import net.cylerel.app.core.network.model.search.SearchParamsSortingFieldApiModel
import timber.log.Timber

/**
 * The incident search sync as app.sync2.performSyncIncident calls it (the queued
 * `incident_feed_<status>` operations): one page of the server's incident search
 * (ApiService.searchIncidents), then the incidents it names (ApiService.listIncidents by id),
 * stored in the incident tables the feeds read (IncidentRepository.insertWrappers). The result
 * carries the server's total, from which the queue decides whether another page follows.
 */
class IncidentSearchService(
    private val repository: IncidentRepository,
    private val apiClient: ApiClientProvider,
    private val sessionStore: AppPreferences,
) {
    /** The incidents with these server ids; null when the request fails. */
    private suspend fun fetchIncidents(incidentIds: List<Long>): List<IncidentWrapperApiModel>? {
        // A page with no matches skips the request and counts as success with nothing stored, so
        // the search still reports SUCCESS with the server's total.
        if (incidentIds.isEmpty()) return emptyList()
        // As app.sync.period.PeriodSearchSync reads it: the server's base address.
        val baseUrl = sessionStore.getClusterUrl() ?: ""
        val response = apiClient.client.api.listIncidents("$baseUrl/api/v1/incident/activity/ids", IncidentParamsApiModel(incidentIds))
        if (!response.isSuccessful) {
            Timber.i("fetchIncidents failure code=${response.code()}")
            // Null rather than an empty list lets the caller tell a failed request from an empty
            // answer, so it reports FAILURE instead of storing nothing and claiming success.
            return null
        }
        // A successful reply without a body is treated as no incidents.
        return response.body()?.items ?: emptyList()
    }

    suspend fun syncIncidentSearch(
        syncId: String,
        page: Int,
        pageSize: Int,
        sortingFields: List<SearchParamsSortingFieldApiModel>?,
        id: Long?,
        name: String?,
        statuses: List<IncidentStatus>?,
        priority: IncidentPriority?,
        categories: List<Long>?,
        excludeCategories: List<Long>?,
        taggedUserIds: List<Long>?,
        taggedGroupIds: List<Long>?,
        createdByUserIds: List<Long>?,
        updatedByUserIds: List<Long>?,
        createDateStart: Date?,
        createDateEnd: Date?,
        hasVideoContent: Boolean?,
        hasImageContent: Boolean?,
    ): IncidentSearchSyncResult {
        return try {
            val baseUrl = sessionStore.getClusterUrl() ?: ""
            val params = IncidentSearchParamsApiModel(
                page = page, pageSize = pageSize, sortingFields = sortingFields, id = id, name = name,
                statuses = statuses, priority = priority, categories = categories, excludeCategories = excludeCategories,
                createDateEnd = createDateEnd, createDateStart = createDateStart, hasVideoContent = hasVideoContent,
                hasImageContent = hasImageContent, taggedUserIds = taggedUserIds, taggedGroupIds = taggedGroupIds,
                createdByUserIds = createdByUserIds, updatedByUserIds = updatedByUserIds,
            )
            val response = apiClient.client.api.searchIncidents("$baseUrl/api/v1/incident/search", params)
            val found = response.body()
            // A successful status with no body is handled the same as an error status.
            if (!response.isSuccessful || found == null) {
                Timber.d("syncIncidentSearch $syncId failed code=${response.code()}")
                return IncidentSearchSyncResult(totalSize = 0, status = SyncOperationStatus.FAILURE)
            }
            // With page ids [5, 9], one listIncidents call asks for both. If that call fails,
            // nothing is stored and the result is FAILURE, even though the search itself
            // succeeded.
            val incidents = fetchIncidents(found.items.map { it.id })
                ?: return IncidentSearchSyncResult(totalSize = 0, status = SyncOperationStatus.FAILURE)
            repository.insertWrappers(incidents)
            // totalSize is the server's search total, not the number fetched. For example, a total
            // of 120 with pageSize 50 lets the caller see that more pages remain.
            IncidentSearchSyncResult(totalSize = found.totalSize, status = SyncOperationStatus.SUCCESS)
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop with its scope instead of being
            // logged and reported as a failed page.
            if (e is CancellationException) throw e
            Timber.d("syncIncidentSearch $syncId error $e")
            // Any other exception, including one from insertWrappers after a successful fetch,
            // ends as FAILURE with totalSize 0.
            IncidentSearchSyncResult(totalSize = 0, status = SyncOperationStatus.FAILURE)
        }
    }
}
