package app.database.remoteoperation

import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.RemoteOperationSource

/** The queue of changes waiting for the server (table remote_operation). */
interface RemoteOperationDao {

    suspend fun insert(operation: RemoteOperation)

    /** The server has taken the operation: it leaves the queue. */
    suspend fun acknowledge(userId: Long, uuid: String)

    /** The user's queued operations of one channel, oldest first. */
    fun observeQueued(userId: Long, source: RemoteOperationSource): Flow<List<RemoteOperation>>

    /** Every queued operation of the user, oldest first (the pending events). */
    fun observeAll(userId: Long): Flow<List<RemoteOperation>>
}
