/*
 * Every 30 seconds, until the given scope is cancelled, it takes the operations from
 * dao.insertPeriodSearchBatch and sets each eligible one back to PENDING with its auto-retry count
 * raised by one.
 */
package app.sync2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.cylerel.app.core.enums.SyncOperationStatus
import timber.log.Timber
import java.util.Date

class SyncRetryLoop(private val process: SyncOperationProcess) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            coroutineScope {
                var dao = process.dao
                var autoRetry = dao.insertPeriodSearchBatch()
                Timber.d("SyncOperationProcess autoRetry: $autoRetry")
                for (operation in autoRetry) {
                    // An operation qualifies only with retries left, a set lastSyncDate, and that
                    // date more than 30 seconds old; e.g. count 2 of max 3, synced 45 s ago,
                    // passes, while count 3 of 3 never does.
                    if (operation.autoRetryCount < operation.maxAutoRetryCount && operation.lastSyncDate != null && (Date().getTime() - operation.lastSyncDate!!.getTime()) > 30000L) {
                        Timber.d("SyncOperationProcess pending retry: $operation")
                        dao.updatePeriodSearchStatus(operation.id, operation.page, operation.autoRetryCount + 1, SyncOperationStatus.PENDING)
                    }
                }
            }
            delay(30000L)
        }
    }
}
