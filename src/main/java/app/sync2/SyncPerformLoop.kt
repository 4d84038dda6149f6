package app.sync2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import net.cylerel.app.core.enums.SyncOperationStatus
import timber.log.Timber

/**
 * Performs the queued operations: each time the pending rows of sync_operation change, every
 * pending operation whose kind is in the build is sent to the backend through its performSync*
 * function, which ends it SUCCESS or FAILURE (handleSyncResult). The task feeds ("task_feed_open",
 * "task_feed_closed", app/belnorix/BelnoRixUseCase) and the on-site feeds ("onsite_feed_open",
 * "onsite_feed_closed", app/cymevan/domain/CymeVanSynchronizer) are period searches; a single on-site or form
 * period ("activity_single_onSite_<period>", app/onsite/OnSiteTaskFetcher;
 * "activity_single_form_<period>", app/torlavia/TorlaViaTaskLoader) is fetched by
 * performSyncOnsiteMonitor / performSyncFormMonitor. The incident feeds ("incident_feed_<status>",
 * app.incident.feed.IncidentDao) are incident searches (performSyncIncident). An operation that throws
 * (e.g. unreadable params) ends FAILURE.
 */
class SyncPerformLoop(private val process: SyncOperationProcess) {
    suspend fun run() {
        process.dao.observeAllActivities().collect { pending ->
            for (operation in pending) {
                try {
                    when {
                        operation.identifier.startsWith("task_feed_") -> process.performSyncPeriod(operation)
                        operation.identifier.startsWith("onsite_feed_") -> process.performSyncPeriod(operation)
                        operation.identifier.startsWith("activity_single_onSite_") -> process.performSyncOnsiteMonitor(operation)
                        operation.identifier.startsWith("activity_single_form_") -> process.performSyncFormMonitor(operation)
                        operation.identifier.startsWith("incident_feed_") -> process.performSyncIncident(operation)
                        else -> continue
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Timber.d("SyncOperationProcess ${operation.identifier} failed: $e")
                    process.handleSyncResult(operation, operation.identifier, SyncOperationStatus.FAILURE, operation.page, operation.pageSize, 0)
                }
            }
        }
    }
}
