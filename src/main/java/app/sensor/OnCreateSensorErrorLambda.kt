/*
 * Undoes a failed sensor creation, using errorMessage as the sensor uuid.
 */
package app.sensor

class OnCreateSensorErrorLambda(
    private val useCase: SensorCreator,
    private val errorMessage: String
) {
    suspend operator fun invoke(): Any? {
        useCase.operationRepository.deleteOperations(useCase.preferences.tenantId, errorMessage)

        useCase.sensorDao.deleteLocationsBySensorUuid(errorMessage)
        useCase.sensorDao.deleteMediaBySensorUuid(errorMessage)
        // Locations and media are deleted before the sensor row, and the result of that last
        // delete is returned.
        return useCase.sensorDao.deleteByUuid(errorMessage)
    }
}
