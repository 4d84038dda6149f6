package dwell

import app.database.remoteoperation.RemoteOperation
import app.network.api.MoshiJson
import app.prefs.AppPreferences
import app.remote.RemoteOperationDao
import java.util.Date
import java.util.UUID
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.network.model.beacons.BeaconDwellApiModel

/**
 * Where BeaconScanner puts a beacon's dwell event (DWELL_EVENTS on): one DWELL_EVENT operation for
 * the hub, its payload the first commit's BeaconDwellApiModel. Missing from the first commit (the
 * other version's recorder, app/sync3/BeaconDwellRecorder, stays out); written from its caller.
 */
class DwellRepository(private val queue: RemoteOperationDao, private val preferences: AppPreferences) {

    suspend fun queueDwellEvent(sensorId: Long, distanceToSensor: Float?, rssi: Int?) {
        val now = Date()
        val event = BeaconDwellApiModel(UUID.randomUUID().toString(), sensorId, userId = preferences.getLastSyncTime(), clientDate = now, distanceToSensor = distanceToSensor, rssi = rssi)
        queue.insert(
            RemoteOperation(
                uuid = UUID.randomUUID().toString(),
                tenantId = preferences.getUserId().orEmpty(),
                userId = preferences.getLastSyncTime(),
                identifier = event.uuid,
                source = RemoteOperationSource.HUB_API,
                type = RemoteOperationType.DWELL_EVENT,
                status = RemoteOperationStatus.READY,
                createdDate = now,
                payload = MoshiJson.toJson(BeaconDwellApiModel::class.java, event),
            )
        )
    }
}
