/*
 * Handles a failed acknowledgement of a queued hub event. It looks up the stored operation by
 * tenant and event id, then either raises its retry count or deletes it once the retries are used
 * up.
 */
package app.hub

import timber.log.Timber

class AckEventErrorAction(
    private val eventUuid: String,
    private val useCase: HubEventUseCase
) {

    suspend operator fun invoke() {
        Timber.d("Hub event ack failed eventUuid=" + eventUuid)
        val operation = useCase.repository.findOperation(useCase.session.getTenantId(), eventUuid)
        // There is nothing to update when no operation is stored under this id.
        if (operation == null) {
            Timber.e("Hub event remote operation not found " + eventUuid)
            return
        }
        // Operations that already failed twice are dropped instead of retried
        if (operation.retryCount >= 2) {
            useCase.repository.deleteOperation(useCase.session.getTenantId(), eventUuid)
            Timber.e("Hub event dropped, retry exceeded " + operation.body)
        } else {
            // Example: a stored count of 1 becomes 2, so the next failure deletes the operation.
            val retryCount = operation.retryCount + 1
            useCase.repository.updateRetryCount(useCase.session.getTenantId(), eventUuid, retryCount)
            Timber.e("Hub event retryCount=" + retryCount + " " + operation.body)
        }
    }
}
