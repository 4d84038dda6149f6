package operations

import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.database.AppDatabase

/**
 * The queue of changes for the server (table remote_operation) as form/state/FormStateLoader uses
 * it: the operations queued for an event (identifier: the event's uuid) of a tenant are put back in
 * the given status, so that the sync sends them again.
 */
class RemoteOperationDao(private val database: AppDatabase) {

    suspend fun enqueue(tenantId: String?, identifier: String, status: RemoteOperationStatus) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement(
                "UPDATE remote_operation SET status = ? WHERE tenantId = ? AND identifier = ?"
            )
            statement.bindString(1, status.name)
            statement.bindString(2, tenantId.orEmpty())
            statement.bindString(3, identifier)
            statement.use { it.executeUpdateDelete() }
        })
    }
}
