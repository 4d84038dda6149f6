package app.sync2

import app.sync.dao.SyncOperationDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The queued sync-operation engine: the sync_operation queue ([dao], also [syncOperationDao] for
 * handleSyncResult) with its [controller]; [start] runs its loops, SyncStartLoop (every 10 s the
 * per-period operations become one batch) and SyncRetryLoop (failed operations are retried after
 * 30 s), until the scope ends.
 */
class SyncOperationProcess(
    val dao: SyncOperationDao,
    val controller: SyncOperationController,
) {
    val syncOperationDao: SyncOperationDao get() = dao

    fun start(scope: CoroutineScope): Job = scope.launch {
        launch { SyncStartLoop(this@SyncOperationProcess).run(this) }
        launch { SyncRetryLoop(this@SyncOperationProcess).run(this) }
    }
}
