/*
 * Maps a tick's queued remote operations to sensor upload models, keeping their order. Each
 * payload is parsed from JSON into a SensorApiModel, logged, and wrapped with the operation's uuid
 * and a create flag.
 */
package sensor.upload

import app.network.api.MoshiJson
import app.sync.sensor.SensorUploadModel
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import timber.log.Timber

class SensorUploadMapping {
    // Turns the pending sensor operations of a tick into upload models
    val sensorsForUpload: suspend (Long, List<RemoteOperationEntity>) -> List<SensorUploadModel> =
        { tick, list ->
            list.map { op ->
                val item: SensorApiModel =
                    MoshiJson.fromJson(SensorApiModel::class.java, op.payload)!!
                Timber.d("uploadSensor $item for tick: ${tick}")
                // load is true only for SENSOR_CREATE; every other operation type gives false.
                val load = op.type ==
                        RemoteOperationType.SENSOR_CREATE
                SensorUploadModel(op.uuid, load, item)
            }
        }
}
