// Decompiler-made package `remoteoperation` (app/incident2/InsertIncidentEventLambda.kt): the queue
// row and the link between queued rows under the names that file uses.
package remoteoperation

import java.util.Date
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType

/** app.database.remoteoperation.RemoteOperation: id = uuid, userId = tenant, lastSyncTime = user id, nodeId = identifier. */
fun RemoteOperation(
    id: String,
    userId: String?,
    lastSyncTime: Long,
    nodeId: String,
    source: RemoteOperationSource,
    type: RemoteOperationType,
    status: RemoteOperationStatus,
    createAt: Date,
    payload: String,
    retryCount: Int,
) = app.database.remoteoperation.RemoteOperation(
    uuid = id,
    tenantId = userId.orEmpty(),
    userId = lastSyncTime,
    identifier = nodeId,
    source = source,
    type = type,
    status = status,
    createdDate = createAt,
    payload = payload,
    retryCount = retryCount,
)

typealias RemoteOperationKey = app.database.remoteoperation.RemoteOperationKey

/** The queue row as app/sensor/SensorRepository names it (a type it copies, and a factory). */
typealias RemoteOperation = app.database.remoteoperation.RemoteOperation

/** The queue as app/sensor/SensorRepository uses it: insert, the pending operation of a sensor, deleting a sensor's operations. */
typealias RemoteOperationDao = app.remote.RemoteOperationDao

/** app.database.remoteoperation.RemoteOperation under SensorRepository's names: userId = tenant, dateAdded = user id, contentUuid = identifier. */
@JvmName("sensorRemoteOperation")
fun RemoteOperation(
    uuid: String,
    userId: String?,
    dateAdded: Long,
    contentUuid: String,
    source: RemoteOperationSource,
    type: RemoteOperationType,
    status: RemoteOperationStatus,
    createdDate: Date,
    payload: String,
    attempts: Int?,
) = RemoteOperation(uuid, userId, dateAdded, contentUuid, source, type, status, createdDate, payload, retryCount = attempts ?: 0)
