/*
 * Passes a SensorApiModel to the scheduler's syncSensor to send the create request.
 */
package app.sensor

import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel

class SendCreateSensorRequestLambda(
    private val useCase: SensorCreator,
    private val model: SensorApiModel
) {
    suspend operator fun invoke() {
        useCase.scheduler.syncSensor(model)
    }
}
