/*
 * Handles a failed event acknowledgement by raising the retry count on the user's remote operation
 * for that event, or, once the count is 2, marking that operation and the incident as errored.
 */
package app.incident2

import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.UploadStatus
import timber.log.Timber

internal suspend fun EventUseCase.ackEventError(
  errorReason: String,
  eventUuid  : String,
) {
  Timber.w("Event ack failed, reason: $errorReason, eventUuid: $eventUuid")

  val userId = session.currentUserId()

  val userRemoteOperationTable = userRepository.findRemoteOperation(userId, eventUuid)

  // Without a stored operation there is nothing to count, so the call only logs.
  if (userRemoteOperationTable == null) {
    Timber.w("Event remote operation not found $eventUuid")
    return
  }

  val retryCount = userRemoteOperationTable.retryCount

  // Counts 0 and 1 become 1 and 2 and the call ends; a record already at 2 falls through, so
  // starting from 0 the third call reaches ERROR.
  if (retryCount < 2) {
    userRepository.updateRetryCount(session.currentUserId(), eventUuid, retryCount + 1)
    Timber.w("Event retryCount=${retryCount + 1} ${userRemoteOperationTable.label}")
    return
  }

  userRepository.updateStatus(session.currentUserId(), eventUuid, RemoteOperationStatus.ERROR)
  incidentRepository.updateUploadStatus(eventUuid, UploadStatus.EVENT_ERROR)
  Timber.w("Event: ${userRemoteOperationTable.label}")
}
