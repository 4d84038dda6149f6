/*
 * Acknowledges an event for the session's current user, marks its incident READY_FOR_UPLOAD, then
 * asks the media repository to clean up using a shifted CalendarBuilder time.
 */
package app.incident2

import app.time.CalendarBuilder
import net.cylerel.app.core.enums.UploadStatus
import timber.log.Timber

internal suspend fun EventUseCase.ackEvent(
  eventUuid: String,
) {
  Timber.v("Acknowledging event...")

  val userId = session.currentUserId()

  userRepository.acknowledge(userId, eventUuid)

  // This runs only after acknowledge returns, so if acknowledge throws, the upload status and
  // media are left untouched.
  incidentRepository.updateUploadStatus(eventUuid, UploadStatus.READY_FOR_UPLOAD)

  mediaRepository.cleanUp(sinceDate = CalendarBuilder().shift(1).millis)

  Timber.v("Finished acknowledging event...")
}
