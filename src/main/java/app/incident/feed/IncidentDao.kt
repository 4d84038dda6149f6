package app.incident.feed

import app.network.api.MoshiJson
import app.sync2.SyncOperationController
import net.cylerel.app.core.enums.IncidentFeedSortType
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.network.model.incidentsearch.IncidentSearchParamsApiModel

/**
 * The incident feed's server sync as app.sync3.SyncCoordinator asks for it: a fetch of one
 * status's feed is queued as a paged sync operation (`incident_feed_<status>`, the incident search
 * params of that status), as the task and on-site feeds queue theirs. The search params have no
 * sort field for the feed's sort types, so the local feed sorts what comes.
 */
class IncidentDao(private val syncOperations: SyncOperationController) {

    suspend fun fetchIncidentFeed(status: IncidentStatus, sortType: IncidentFeedSortType, replace: Boolean) {
        syncOperations.queuePagedSyncOperation(
            identifier = "incident_feed_${status.name.lowercase()}",
            page = 1,
            pageSize = PAGE_SIZE,
            paramsId = MoshiJson.toJson(IncidentSearchParamsApiModel(page = 1, pageSize = PAGE_SIZE, statuses = listOf(status))),
            deleteActivitiesOnRecordChange = replace,
        )
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
