package app.sync.sensor

import app.appstate.jobs.AuthState
import app.network.api.ApiClientProvider
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import app.sensor.SensorRepository
import app.sync.ConfigSyncer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationType
import remoteops.RemoteOperationDao
import sensor.upload.SensorUploadMapping
import timber.log.Timber

/**
 * Sends the queued sensor changes (the SENSOR_CREATE and SENSOR_EDIT operations of the REST
 * channel that the sensor screens queue) while a user is signed in: the app state runs
 * [processUploads] with its jobs (AppStateController.start). A new sensor is posted to
 * `{base}/api/v1/sensor` and the sensor the server answers is stored (ConfigSyncer); an edit goes
 * through SensorRepository.updateSensor, which stores the answer the same way. A sent change leaves
 * the queue; a refused one stays queued (the pending events screen lists it) and is tried again
 * when the queue next changes.
 */
class UploadSensorService(
    private val queue: RemoteOperationDao,
    private val apiClient: ApiClientProvider,
    private val preferences: AppPreferences,
    private val configSyncer: ConfigSyncer,
    private val sensorRepository: Lazy<SensorRepository>,
) {

    private val mapping = SensorUploadMapping()

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun processUploads(authState: Flow<AuthState>) {
        authState.flatMapLatest { auth ->
            if (auth != AuthState.AUTHENTICATED) emptyFlow()
            else queue.observeQueued(preferences.currentUserId, RemoteOperationSource.ONEVISION_API)
        }.collect { operations ->
            val sensors = operations.filter { it.type == RemoteOperationType.SENSOR_CREATE || it.type == RemoteOperationType.SENSOR_EDIT }
            for (store in mapping.sensorsForUpload(preferences.currentUserId, sensors)) {
                // A list read before an earlier send finished may still hold a sent change.
                if (queue.findOperation(preferences.tenantId, store.uuid) == null) continue
                try {
                    if (store.isCreate) createSensor(store) else updateSensor(store)
                } catch (e: Exception) {
                    Timber.e(e, "uploadSensor ${store.uuid}")
                }
            }
        }
    }

    suspend fun createSensor(store: SensorUploadModel) {
        val response = apiClient.client.api.postSensor("${preferences.clusterUrl}/api/v1/sensor", "application/json", store.sensor)
        val sensor = response.body()
        if (!response.isSuccessful || sensor == null) {
            Timber.i("Sensor create failed: ${response.code()}")
            return
        }
        configSyncer.syncSensor(sensor)
        queue.deleteOperation(preferences.tenantId, store.uuid)
    }

    suspend fun updateSensor(store: SensorUploadModel) {
        val result = sensorRepository.value.updateSensor(store.sensor)
        if (result !is ApiResult.Success) {
            Timber.i("Sensor update failed: $result")
            return
        }
        queue.deleteOperation(preferences.tenantId, store.uuid)
    }
}
