package app.incident.feed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.incident.dao2.IncidentFeedDao
import app.incident.dao2.IncidentFeedRow
import app.network.api.MoshiJson
import app.sync2.SyncOperationController
import app.sync2.SyncOperationPageDomainModel
import app.sync2.SyncOperationPagedDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.IncidentFeedSortType
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.network.model.incidentsearch.IncidentSearchParamsApiModel

/**
 * The incident feed's server sync as app.sync3.SyncCoordinator asks for it: a fetch of one
 * status's feed is queued as a paged sync operation (`incident_feed_<status>`, the incident search
 * params of that status), as the task and on-site feeds queue theirs; SyncPerformLoop performs
 * it (performSyncIncident), which stores the incidents found. The search params have no
 * sort field for the feed's sort types, so the local feed sorts what comes. The recommended
 * incidents (app.evdato.ui.RecommendedIncidentsViewModel) load, page, retry and watch their
 * feeds (pending, invalidated) here, and page what is stored ([pagedIncidents]).
 */
class IncidentDao(private val syncOperations: SyncOperationController, private val feedDao: IncidentFeedDao) {

    suspend fun fetchIncidentFeed(status: IncidentStatus, sortType: IncidentFeedSortType, replace: Boolean) {
        syncOperations.queuePagedSyncOperation(
            identifier = identifier(status),
            page = 1,
            pageSize = PAGE_SIZE,
            // The open feed holds the reopened incidents too (as the feed's open tab shows them).
            paramsId = MoshiJson.toJson(IncidentSearchParamsApiModel(page = 1, pageSize = PAGE_SIZE, statuses = if (status == IncidentStatus.OPENED) listOf(status, IncidentStatus.REOPENED) else listOf(status))),
            deleteActivitiesOnRecordChange = replace,
        )
    }

    /** The first page of the status's feed (kept when already queued, unless [replace]). */
    suspend fun loadIncidents(status: IncidentStatus, sortType: IncidentFeedSortType, replace: Boolean) =
        fetchIncidentFeed(status, sortType, replace)

    /** The next page, when the last one was fetched and the server has more. */
    suspend fun loadNextPage(status: IncidentStatus) = syncOperations.queueNextPageSyncOperation(identifier(status))

    /** A failed page is asked for again. */
    suspend fun refreshIncidents(status: IncidentStatus) = syncOperations.retryPageSyncOperation(identifier(status))

    /**
     * The incidents tab's feed sync (solvelin.IncidentFeedPaginator): its page [page] (from 0; 0
     * starts the feed again) is queued and awaited; whether the server has more. A failed fetch
     * throws (the feed offers retry).
     */
    suspend fun fetchFeedPage(status: IncidentStatus, page: Int): Boolean {
        if (page == 0) loadIncidents(status, IncidentFeedSortType.LAST_UPDATED, true) else loadNextPage(status)
        val done = observeSyncOperations(status).first { it != null && it.pages.lastOrNull()?.status != SyncOperationStatus.PENDING }!!
        if (done.status == SyncOperationStatus.FAILURE) throw IllegalStateException("incident feed ${status.name} page ${page + 1} not fetched")
        return done.hasNextPage
    }

    /** The status's feed operation with its pages; null while none is queued. */
    fun observeSyncOperations(status: IncidentStatus): Flow<SyncOperationPagedDomainModel?> =
        syncOperations.observePagedSyncOperation(identifier(status)).map { operation ->
            operation?.let {
                SyncOperationPagedDomainModel(
                    it.id, it.status, it.totalSize,
                    ArrayList(it.pages.map { page -> SyncOperationPageDomainModel(page.page, page.pageSize, page.status) }),
                    it.hasMorePages,
                )
            }
        }

    /** The stored incidents of the status, newest change first, paged. */
    fun pagedIncidents(status: IncidentStatus): Flow<PagingData<IncidentFeedRow>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { feedDao.createPagingSource(if (status == IncidentStatus.OPENED) listOf(status, IncidentStatus.REOPENED) else listOf(status), IncidentFeedSortType.LAST_UPDATED) }.flow

    private fun identifier(status: IncidentStatus) = "incident_feed_${status.name.lowercase()}"

    private companion object {
        const val PAGE_SIZE = 20
    }
}
