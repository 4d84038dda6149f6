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
