/*
 * Clears the tenant's pending operations for one sensor uuid after an error.
 */
package app.sensor

class OnSensorErrorLambda(
    private val useCase: SensorCreator,
    private val uuid: String
) {
    suspend operator fun invoke() =
        useCase.operationRepository.deleteOperations(useCase.preferences.tenantId, uuid)
}
