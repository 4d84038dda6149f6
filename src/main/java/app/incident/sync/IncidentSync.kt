package app.incident.sync

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The incident reports screen's report sync: fetches the server's reports and stores them
 * ([IncidentReportSync]), at most once per [MIN_INTERVAL_MS] unless [syncTimer] is zeroed; [cancel]
 * stops a sync that is running (its caller then goes on).
 */
class IncidentSync(private val reportSync: IncidentReportSync) {

    /** When the last sync started (ms); 0 lets the next [sync] run at once. */
    class SyncTimer {
        @Volatile
        var lastSyncTime: Long = 0L
    }

    val syncTimer = SyncTimer()

    @Volatile
    private var running: Job? = null

    /** Runs one sync and returns when it ends (or is cancelled); an unsuccessful one is dropped. */
    suspend fun sync() {
        val now = System.currentTimeMillis()
        if (now - syncTimer.lastSyncTime < MIN_INTERVAL_MS) return
        syncTimer.lastSyncTime = now
        coroutineScope {
            val job = launch { runCatching { reportSync.startSync() } }
            running = job
            job.join()
        }
    }

    fun cancel() {
        running?.cancel()
    }

    private companion object {
        const val MIN_INTERVAL_MS = 30_000L
    }
}
