/*
 * After a sensor update, clears that sensor's operations for the current tenant, then marks the
 * media at filePath READY_FOR_UPLOAD and returns the result of that update.
 */
package app.sensor

import net.cylerel.app.core.enums.UploadStatus

class OnSensorUpdatedLambda(
    private val useCase: SensorCreator,
    private val uuid: String,
    private val filePath: String
) {
    suspend operator fun invoke(): Any? {
        useCase.operationRepository.deleteOperations(useCase.preferences.tenantId, uuid)

        return useCase.mediaRepository.updateUploadStatus(
            uuid = uuid,
            filePath = filePath,
            uploadStatus = UploadStatus.READY_FOR_UPLOAD
        )
    }
}
