/*
 * Pulls one page of incident search results from the server and stores it locally under a sync id.
 * syncIncidentSearch posts the search filters, collects the ids of the returned items, then calls
 * fetchIncidents to load the full incidents for those ids before saving the page items, the
 * incidents and the total count through syncStore. Both request addresses are built from the
 * server address held in serverConfig. Any failed HTTP response or exception becomes a FAILURE
 * result, and on page 1 it also deletes what syncStore holds for that sync id. Coroutine
 * cancellation is rethrown in both methods instead of being caught.
 */
package app.incident

import app.database.callables.IncidentDao
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.sync.IncidentRepository
import java.util.Date
import java.util.concurrent.CancellationException
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.network.model.incidents.IncidentParamsApiModel
import net.cylerel.app.core.network.model.incidentsearch.IncidentSearchParamsApiModel
import timber.log.Timber

class IncidentSyncService(
    private val syncStore: IncidentDao,
    private val repository: IncidentRepository,
    private val apiClient: ApiClientProvider,
    private val serverConfig: AppPreferences,
) {
    /**
     * Returns an empty list without any request when no ids are given, and null when the server
     * answers with an error status or the call throws. Otherwise it returns the body's items, or
     * an empty list if the body or its items are missing.
     */
    suspend fun fetchIncidents(incidentIds: List<Long>): List<IncidentResponse>? {
        Timber.d("fetchIncidents incidentIds=$incidentIds")
        if (incidentIds.isEmpty()) return emptyList()
        return try {
            val baseUrl = serverConfig.getServerAddress() ?: ""
            val incidentBody = IncidentParamsApiModel(incidentIds)
            val postIncidentActivityIds = apiClient.client.api.postIncidentActivityIds(
                "$baseUrl/api/v1/incident/activity/ids",
                incidentBody,
            )

            if (postIncidentActivityIds.raw.isSuccessful) {
                Timber.d("fetchIncidents success")
                postIncidentActivityIds.body?.items ?: emptyList()
            } else {
                Timber.i("fetchIncidents failure code=${postIncidentActivityIds.raw.code} error=${postIncidentActivityIds.error}")
                null
            }
        } catch (ex: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops; catching it here
            // would turn a cancel into a null result.
            if (ex is CancellationException) {
                throw ex
            }
            Timber.i("fetchIncidents ex=$ex")
            null
        }
    }

    suspend fun syncIncidentSearch(
        syncId: String,
        page: Int,
        pageSize: Int,
        filterSorting: List<FilterSorting>?,
        id: Long?,
        titleOrShortDescription: String?,
        incidentTypeIds: List<Long>?,
        priority: IncidentPriority?,
        activityIds: List<Long>?,
        dalviRoIds: List<Long>?,
        excludedCategoryIds: List<Long>?,
        newActivityIds: List<Long>?,
        assigneeIds: List<Long>?,
        locationIds: List<Long>?,
        dateFrom: Date?,
        dateTo: Date?,
        hasVideoContent: Boolean?,
        isActive: Boolean?,

    ): IncidentSearchSyncResult {
        return try {
            val baseUrl = serverConfig.getServerAddress() ?: ""
            val IncidentSearchParamsApiModel = IncidentSearchParamsApiModel(
                page = page,
                pageSize = pageSize,
                filterSorting = filterSorting,
                id = id,
                titleOrShortDescription = titleOrShortDescription,
                incidentTypeIds = incidentTypeIds,
                priority = priority,
                activityIds = activityIds,
                dalviRoIds = dalviRoIds,
                excludedCategoryIds = excludedCategoryIds,
                dateTo = dateTo,
                dateFrom = dateFrom,
                hasVideoContent = hasVideoContent,
                isActive = isActive,
                newActivityIds = newActivityIds,
                assigneeIds = assigneeIds,
                locationIds = locationIds
            )


            val postIncidentSimpleSearch =
                apiClient.client.api.postIncidentSimpleSearch(
                    "$baseUrl/api/v1/incident/simple/search",
                    IncidentSearchParamsApiModel,
                )
            if (postIncidentSimpleSearch.raw.isSuccessful) {
                // Only the ids of the search hits are kept for the second request, so hits with
                // ids 4 and 9 give [4, 9].
                val incidentIds = postIncidentSimpleSearch.body?.items?.map { it.id } ?: emptyList()
                val incidents = if (incidentIds.isNotEmpty()) {
                    // A null from fetchIncidents is turned into an exception so that it reaches
                    // the catch block below and gets the same page-1 cleanup and FAILURE result as
                    // a failed search.
                    fetchIncidents(incidentIds) ?: throw IllegalStateException("fetchIncidents returned no result")
                } else emptyList()

                return CoroutineRunner {
                    val totalSize: Int = postIncidentSimpleSearch.body?.totalSize ?: 0

                    // Page items, full incidents and the total count go to syncStore in a single
                    // call, all keyed by syncId and, for the first two, also by page.
                    syncStore.saveIncidentSearchResponse(
                        incidentSearchPage(Triple(page, syncId, postIncidentSimpleSearch.body?.items ?: emptyList())),
                        incidentSearchResults(Triple(page, syncId, incidents)),
                        incidentSearchInfo(Triple(syncId, syncId, totalSize))
                    )
                    IncidentSearchSyncResult(
                        totalSize, status = SyncOperationStatus.SUCCESS
                    )
                }
            } else {
                Timber.d("syncIncidentSearch fetchIncidents unsuccessful")
                // Only a failed first page clears stored data for syncId; if page 3 fails, the
                // pages 1 and 2 already saved stay.
                if (page == 1) {
                    syncStore.deleteIncident(syncId)
                }
                return IncidentSearchSyncResult(
                    totalSize = 0,
                    status = SyncOperationStatus.FAILURE
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            Timber.d("syncIncidentSearch fetchIncidents error ${e} ${e.message} ${e.stackTrace}")
            if (page == 1) {
                syncStore.deleteIncident(syncId)
            }
            return IncidentSearchSyncResult(
                totalSize = 0,
                status = SyncOperationStatus.FAILURE
            )
        }
    }
}
