/*
 * Acknowledges the incident named by uuid as the current user, then sets that uuid's attachment
 * store status to READY_FOR_UPLOAD in the current tenant.
 */
package app.incident2

import net.cylerel.app.core.enums.UploadStatus
import timber.log.Timber

class AckIncidentLambda(
    private val useCase: IncidentEventUseCase,
    private val uuid: String
) {

    suspend operator fun invoke() {
        Timber.d("Acknowledging incident...")
        useCase.remoteOperationDao.acknowledge(
            useCase.preferences.getCurrentUserId(),
            uuid
        )
        // This runs only after acknowledge returns, so a throw there skips it.
        useCase.attachmentStore.updateStatus(useCase.preferences.tenantId.orEmpty(), uuid, UploadStatus.READY_FOR_UPLOAD)
        Timber.d("Finished acknowledging incident...")
    }
}
