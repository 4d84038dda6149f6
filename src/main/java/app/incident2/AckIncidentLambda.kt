package app.incident2

import net.cylerel.app.core.enums.UploadStatus
import timber.log.Timber

class AckIncidentLambda(
    private val useCase: IncidentEventUseCase,
    private val uuid: String
) {

    /**
     * The status is only marked READY_FOR_UPLOAD after acknowledge returns. If acknowledge throws,
     * the status is left unchanged.
     */
    suspend operator fun invoke() {
        Timber.a("Acknowledging incident...")
        // Each call takes a new id from idGenerator, so a retry sends a different id.
        useCase.apiClient.acknowledge(
            useCase.idGenerator.nextId(),
            uuid
        )
        useCase.attachmentStore.updateStatus(uuid, UploadStatus.READY_FOR_UPLOAD)
        Timber.a("Finished acknowledging incident...")
    }
}
