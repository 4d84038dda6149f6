/*
 * Handles a failed acknowledgement for an incident event. It looks up the event's remote operation
 * for the current tenant and either raises its retry count or marks both the operation and the
 * event's attachments as errors.
 */
package app.incident2

import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.UploadStatus
import timber.log.Timber

internal suspend fun IncidentUpdater.ackIncidentError(reason: String, eventUuid: String) {
    Timber.e("Incident event ack failed, reason: $reason, eventUuid: $eventUuid")
    // The operation is keyed by tenant and event UUID. If none is found, nothing changes apart
    // from the log line.
    val remoteOperation = remoteOperationDao.getRemoteOperation(preferences.tenantId, eventUuid)
    if (remoteOperation == null) {
        Timber.e("Incident event remote operation not found $eventUuid")
        return
    }
    // Retried at most twice before the operation is marked as failed
    if (remoteOperation.retryCount < 2) {
        // With a starting count of 0, the first failure stores 1 and the second stores 2. The
        // third failure takes the else branch.
        val retryCount = remoteOperation.retryCount + 1
        remoteOperationDao.updateRetryCount(preferences.tenantId, eventUuid, retryCount)
        Timber.e("Incident event retryCount=$retryCount ${remoteOperation.payload}")
    } else {
        remoteOperationDao.updateStatus(preferences.tenantId, eventUuid, RemoteOperationStatus.ERROR)
        // This uses the same event UUID that `insertIncidentEvent` stored as the media `nodeId`.
        // That links the error status to the event's pending media, which were created with
        // `WAITING_FOR_ACK`.
        attachmentStore.updateStatus(preferences.tenantId.orEmpty(), eventUuid, UploadStatus.EVENT_ERROR)
        Timber.e("Incident event: ${remoteOperation.payload}")
    }
}
