/*
 * Records a beacon sighting as a dwell event and queues it in the local remote-operation store for
 * later upload. The event is serialised to JSON with Moshi and wrapped in a RemoteOperation marked
 * READY with zero retries, stamped with the tenant and current user from preferences.
 */
package app.sync3

import app.featureflags.RuntimeBehaviour
import app.network.api.MoshiJson
import app.prefs.AppPreferences
import ids.UuidGenerator
import java.util.Date
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.network.model.beacons.BeaconDwellApiModel
import remoteops.RemoteOperation
import remoteops.RemoteOperationDao
import timber.log.Timber

class BeaconDwellRecorder(private val dwellEventDao: RemoteOperationDao, private val runtimeBehaviour: RuntimeBehaviour, private val preferences: AppPreferences) {

    /**
     * distanceToSensor and rssi are passed into the event unchanged, so a null for either stays
     * null in the stored payload.
     */
    suspend fun queueDwellEvent(sensorId: Long, distanceToSensor: Float?, rssi: Int?) {
        // The sighting's time is the client's clock; the user is the signed-in one (currentUserId
        // holds the user id).
        val dwellEvent = BeaconDwellApiModel(
                uuid = UuidGenerator.newUuid(),
                sensorId = sensorId,
                userId = preferences.currentUserId,
                clientDate = Date(),
                distanceToSensor = distanceToSensor,
                rssi = rssi
        )

        // The operation gets its own UUID; identifier points to the event UUID inside the payload.
        val operation = RemoteOperation(
                payload = MoshiJson.toJson(dwellEvent),
                uuid = UuidGenerator.newUuid(),
                identifier = dwellEvent.uuid,
                source = RemoteOperationSource.HUB_API,
                type = RemoteOperationType.DWELL_EVENT,
                status = RemoteOperationStatus.READY,
                createdDate = Date(),
                tenantId = preferences.tenantId,
                userId = preferences.currentUserId,
                retryCount = 0
        )

        // The insert runs before the log line, so the message is only written once the DAO call
        // has returned without throwing.
        dwellEventDao.insert(operation)
        Timber.d("Queuing beacon dwell event for beacon $sensorId uuid: ${dwellEvent.uuid}...")
    }
}
