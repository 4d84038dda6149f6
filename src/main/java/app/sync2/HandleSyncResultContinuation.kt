/*
 * Decides what happens to a sync operation's stored record after one sync attempt. The record is
 * deleted on success or on a failure with no retries left, when its flags allow that. Otherwise
 * the record's page state is updated, and a multi-page sync that succeeded gets a PENDING entry
 * queued for its next page.
 */
package app.sync2

import app.sync.dao.SyncOperationEntity
import net.cylerel.app.core.enums.SyncOperationStatus
import timber.log.Timber
import java.util.Date

suspend fun SyncOperationProcess.handleSyncResult(syncOperation: SyncOperationEntity, identifier: String, status: SyncOperationStatus, page: Int, pageSize: Int, totalSize: Int)
{
    // On success with deleteOnSuccess set, the record is removed and no further page is queued.
    if(syncOperation.deleteOnSuccess && status == SyncOperationStatus.SUCCESS)
    {
        syncOperationDao.deleteActivities(identifier)
    }
    else if(syncOperation.deleteOnFailure && status == SyncOperationStatus.FAILURE && syncOperation.autoRetryCount >= syncOperation.maxAutoRetryCount)
    {
        // A failure deletes only once autoRetryCount has reached maxAutoRetryCount; earlier
        // failures fall through to the update branch below.
        syncOperationDao.deleteActivities(identifier)
    }
    else
    {
        // Stamps the current time together with the page, status and totalSize; callers that pass
        // 0 sizes never reach the next-page branch.
        syncOperationDao.updateSyncPeriod(identifier, page, status, totalSize, Date())

        // Queue the following page while more results remain
        if(syncOperation.syncAllPages && (pageSize * page < totalSize) && status == SyncOperationStatus.SUCCESS)
        {
            Timber.d("$identifier sync next page $page")
            // With pageSize 20, page 2 and totalSize 45, 40 < 45 queues page 3; at page 3, 60 >=
            // 45 stops. The copy resets autoRetryCount to 0 and lastSyncDate to null.
            syncOperationDao.insertActivity(
                SyncOperationEntity(
                identifier = identifier,
                page = page + 1,
                params = syncOperation.params,
                pageSize = pageSize,
                totalSize = totalSize,
                status = SyncOperationStatus.PENDING,
                priority = syncOperation.priority,
                active = syncOperation.active,
                createdDate = Date(),
                syncAllPages = syncOperation.syncAllPages,
                lastSyncDate = null,
                enableAutoRetry = syncOperation.enableAutoRetry,
                autoRetryCount = 0,
                maxAutoRetryCount = syncOperation.maxAutoRetryCount,
                deleteOnSuccess = syncOperation.deleteOnSuccess,
                deleteOnFailure = syncOperation.deleteOnFailure,
                canBatch = syncOperation.canBatch
            )
            )
        }
    }
}
