/*
 * Drives a periodic period_patch lookup and exposes an observed list of sync operations, both only
 * when the TASK_SYNC flag is on. The manager is its own coroutine scope on the default dispatcher
 * with a supervisor job, so one failed child does not cancel the scope, and uncaught errors go to
 * ErrorLoggingHandler. startTaskSync and stopTaskSync share taskJob and lastTaskSync. Each start
 * cancels the previous loop before launching a new one.
 */
package app.sync.period

import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.sync.dao.SyncOperationDao
import app.sync.dao.SyncOperationEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import org.joda.time.LocalDateTime
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf

class PeriodSyncManager(
    private val repository: SyncOperationDao,
    private val flags: RuntimeBehaviour,
) : CoroutineScope {
    /**
     * This job is shared by every launched coroutine and is never cancelled here, so the scope
     * stays usable after stopTaskSync.
     */
    private val scopeContext = kotlinx.coroutines.SupervisorJob()
    private var taskJob: Job? = null
    /**
     * Holds the time of the last period_patch lookup. It survives stop and start, so a restart
     * within 300 seconds of that lookup skips the immediate update.
     */
    private var lastTaskSync: Date? = null

    /**
     * The flag is read once per call. When it is off, the flow emits one empty list. When it is
     * on, emissions are debounced by 250 ms, so only the last list of a quick burst passes, and
     * each non-empty list triggers findActivity for every requested identifier before reaching the
     * collector.
     */
    fun observeAndSyncTask(identifiers: List<String>): Flow<List<SyncOperationEntity>> = if (flags.isFeatureEnabled(AnalyticsDefaults.TASK_SYNC)) {
        repository.observeActivitiesByIds(identifiers).debounce(250L).onEach { list ->
            if (list.isNotEmpty()) {
                identifiers.forEach {
                    repository.findActivity(it)
                }
            }
        }
    } else flowOf(emptyList<SyncOperationEntity>())

    fun startTaskSync() {
        taskJob?.cancel()
        if (flags.isFeatureEnabled(AnalyticsDefaults.TASK_SYNC)) {
            // The flag is read only at start, so turning it off later leaves a running loop going
            // until stopTaskSync or cancellation.
            taskJob = launch {

                Timber.d("PeriodSyncManager start")
                while (isActive) {

                    Timber.d("PeriodSyncManager checking task sync")

                    // A sync that is still recent enough skips the update and only waits for the next check
                    val recentlySynced = lastTaskSync?.let {
                        // Recent means within the last 300 seconds, and null counts as not recent,
                        // so the first pass always updates. With checks every 30 seconds, an
                        // update at time 0 is skipped on each later check until one falls more
                        // than 300 seconds after it.
                        it >= LocalDateTime().minusSeconds(300).toDate()
                    } ?: false

                    if (!recentlySynced) {
                        Timber.d("PeriodSyncManager updating task sync")
                        repository.findActivity("period_patch")

                        // This is stamped only after findActivity returns. An exception there ends
                        // the loop and reaches ErrorLoggingHandler.
                        lastTaskSync = Date()
                    }

                    delay(30.seconds)
                }
            }
        }
    }

    fun stopTaskSync() {
        Timber.d("PeriodSyncManager stop")
        taskJob?.cancel()
        // Clearing the reference lets a later start proceed without a stale job, but lastTaskSync
        // is kept.
        taskJob = null
    }


    /**
     * This context is rebuilt on every access from the default dispatcher, the shared supervisor
     * job and a new ErrorLoggingHandler registered under the CoroutineExceptionHandler key, which
     * is the key the runtime looks it up by.
     */
    override val coroutineContext: CoroutineContext
        get() = (Dispatchers.Default + scopeContext + ErrorLoggingHandler(CoroutineExceptionHandler))


    class ErrorLoggingHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is expected on stop and restart, so only other exceptions are reported.
            if (exception !is CancellationException) {
                Timber.e(exception, "PeriodSyncManager CoroutineExceptionHandler")
            }
        }
    }
}
