package app.sync.sensor

import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel

/** A queued sensor change ready to send (sensor.upload.SensorUploadMapping): its remote operation's [uuid], whether it creates the sensor, and the [sensor] it carries. */
data class SensorUploadModel(val uuid: String, val isCreate: Boolean, val sensor: SensorApiModel)
