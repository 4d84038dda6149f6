package app.sync2

import app.incident.IncidentSearchService
import app.sync.dao.SyncOperationDao
import app.sync.period.PeriodSearchSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The queued sync-operation engine: the sync_operation queue ([dao], also [syncOperationDao] for
 * handleSyncResult) with its [controller]; [start] runs its loops, SyncStartLoop (every 10 s the
 * per-period operations become one batch) and SyncRetryLoop (failed operations are retried after
 * 30 s), until the scope ends; SyncPerformLoop performs the pending operations, the task
 * feeds' period searches through [periodSyncService], the single periods of on-site and form
 * monitors through [monitorActivityService], the incident feeds' searches through
 * [incidentSyncService].
 */
class SyncOperationProcess(
    val dao: SyncOperationDao,
    val controller: SyncOperationController,
    val periodSyncService: PeriodSearchSync,
    val monitorActivityService: MonitorActivityService,
    val incidentSyncService: IncidentSearchService,
) {
    val syncOperationDao: SyncOperationDao get() = dao

    fun start(scope: CoroutineScope): Job = scope.launch {
        launch { SyncStartLoop(this@SyncOperationProcess).run(this) }
        launch { SyncRetryLoop(this@SyncOperationProcess).run(this) }
        launch { SyncPerformLoop(this@SyncOperationProcess).run() }
    }
}
