/*
 * Applies one incident search to local storage: it optionally clears what is stored for the query,
 * then, only when patched wrappers are present, records one IncidentSearch row per search result
 * and inserts the wrappers through the repository. Both steps go through the shared
 * IncidentSearchSync context, and the returned IncidentSearchSyncResult carries the job's syncId
 * only on success.
 */
package app.incident

import app.database.callables.IncidentSearch
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.network.model.datasync.patch.IncidentWrapperApiModel
import net.cylerel.app.core.network.model.incidentsearch.IncidentSearchApiModel
import timber.log.Timber

/**
 * Stores the results of an incident search together with the patched incident wrappers.
 */
public class SyncIncidentSearchJob (
    private val syncId: Int,
    /**
     * `1` to delete what is stored for [requestQuery] before the results are saved.
     */
     private val replaceQuery: Int,

    private val requestQuery: String,
    private val searchResults: List<IncidentSearchApiModel>,
    private val patchIncidentWrappers : List<IncidentWrapperApiModel>?,
    private val context: IncidentSearchSync
) {

    suspend fun run(): IncidentSearchSyncResult {
        // The deletion runs before the null check, so it also happens when the job then reports
        // failure.
        if (replaceQuery==1) {
            context.syncStore.deleteIncident(requestQuery)
        }

        if(patchIncidentWrappers==null){
            Timber.d("syncIncidentSearch searchIncidents unsuccessful")
            // Failure reports syncId 0 instead of this job's syncId.
            return IncidentSearchSyncResult(
                    syncId = 0,
                    status = SyncOperationStatus.FAILURE
            )
        } else {
            Timber.d("syncIncidentSearch searchIncidents successful")

            // Each row takes its id and uuid from one search result, plus the request query and
            // CreationType.SERVER.
            context.syncStore.queryIdsByUser(
                    updateIds = searchResults.map{ apiModel:IncidentSearchApiModel->
                        IncidentSearch(
                                incidentId = apiModel.id,
                                queryStr = requestQuery,
                                uuid=apiModel.uuid,
                                originatorType = CreationType.SERVER
                        )}
            )


            val repository = context.repository

            repository.insertWrappers(
                    wrappers = patchIncidentWrappers
            )

            return IncidentSearchSyncResult(
                    syncId = syncId,
                    status = SyncOperationStatus.SUCCESS
            )
        }
    }
}
