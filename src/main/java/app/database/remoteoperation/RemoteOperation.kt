package app.database.remoteoperation

import java.util.Date
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType

/**
 * A change made in the app and queued for the server (table remote_operation): the event's JSON
 * [payload], the channel it goes through ([source]), its kind ([type]) and its state ([status]).
 * [identifier] is the uuid of the entity or event the payload carries. The row stays until the
 * server acknowledges it (RemoteOperationDao.acknowledge). Columns and their order as Room's reader
 * (app/database/dao/RemoteOperationCallable) reads them.
 */
data class RemoteOperation(
    val uuid: String,
    val tenantId: String,
    val userId: Long,
    val identifier: String,
    val source: RemoteOperationSource,
    val type: RemoteOperationType,
    val status: RemoteOperationStatus,
    val createdDate: Date,
    val payload: String,
    val retryCount: Int = 0,
) {
    /** The operation's uuid under the hub's name (app/hub: HubEventMapper). */
    val id: String get() = uuid

    /** The payload under the hub's name (app/hub: HubEventMapper, AckEventErrorAction). */
    val body: String get() = payload
}
