package app.database.remoteoperation

import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.RemoteOperationSource

/** The queue of changes waiting for the server (table remote_operation). */
interface RemoteOperationDao {

    suspend fun insert(operation: RemoteOperation)

    /** The server has taken the operation: it leaves the queue, and the media queued under it go up. */
    suspend fun acknowledge(userId: Long, uuid: String)

    /** The user's operations of one channel that are ready to be sent (READY), oldest first. */
    fun observeQueued(userId: Long, source: RemoteOperationSource): Flow<List<RemoteOperation>>

    /** Every queued operation of the user, oldest first (the pending events). */
    fun observeAll(userId: Long): Flow<List<RemoteOperation>>

    /** Queues [operation] (the hub's name of [insert]: HubEventUseCase.queueAppStartEvent). */
    suspend fun insertOperation(operation: RemoteOperation) = insert(operation)

    /** The tenant's queued operation [uuid], or null once it has left the queue (app/hub). */
    suspend fun findOperation(tenantId: String, uuid: String): RemoteOperation?

    /** The tenant's operation [uuid] leaves the queue (a hub event sent, or dropped after its retries). */
    suspend fun deleteOperation(tenantId: String, uuid: String)

    /** Counts a failed send of the tenant's operation [uuid] (AckEventErrorAction). */
    suspend fun updateRetryCount(tenantId: String, uuid: String, retryCount: Int)
}
