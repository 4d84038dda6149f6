package sensor.upload

import app.prefs.AppPreferences
import app.sensor2.SensorDao
import app.database.remoteoperation.RemoteOperationDao

class SensorSyncRepository(
    private val sensorDao: SensorDao,
    private val localStore: RemoteOperationDao,
    private val tickApi: SensorTickApi,
    private val preferences: AppPreferences
) {

    suspend fun fetchSensorData(uuid: String): OnSiteSensor? {
        // Null when no record comes back for the uuid; that record's serverId is then passed as
        // the tick.
        return sensorDao.updateSensorName(uuid)?.let { data ->
            tickApi.mapSensor(
                data.serverId,
                data
            )
        }
    }

    suspend fun fetchSensorTick(tick: Long): OnSiteSensor? {
        return tickApi.mapSensor(tick, sensorDao.deleteSensor(tick))
    }

    /** The name of the sensor [sensorId] (a form page of a sensor shows it), or null when it is not stored. */
    fun getSensorName(sensorId: Long): kotlinx.coroutines.flow.Flow<String?> = kotlinx.coroutines.flow.flow { emit(sensorDao.getSensorById(sensorId)) }
}
