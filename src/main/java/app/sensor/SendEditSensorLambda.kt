package app.sensor

import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel

/**
 * Only forwards the sensor to configSyncer.syncSensor. Nothing is stored locally here.
 */
val sendEditSensor: suspend EditSensorUseCase.(SensorApiModel) -> Unit = { sensor ->
    configSyncer.syncSensor(sensor)
}
