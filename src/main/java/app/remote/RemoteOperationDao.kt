package app.remote

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.remoteoperation.RemoteOperation
import app.database.remoteoperation.RemoteOperationKey
import converters.Converters
import java.util.concurrent.Callable
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.database.AppDatabase

/**
 * The queue of changes for the server as the incident event writer uses it: it queues through the
 * queue's DAO ([queue]), finds the queued operation of an entity or event and links an operation
 * to the one it follows.
 */
class RemoteOperationDao(
    private val queue: app.database.remoteoperation.RemoteOperationDao,
    private val database: AppDatabase,
) {
    suspend fun insert(operation: RemoteOperation) = queue.insert(operation)

    /** The tenant's queued operation that carries [identifier] (an entity's or event's uuid). */
    suspend fun getRemoteOperation(tenantId: String?, identifier: String): RemoteOperation? =
        CoroutinesRoom.execute(database, false, null, Callable {
            val query = RoomSQLiteQuery.acquire(
                "SELECT uuid, tenantId, userId, identifier, source, type, status, createdDate, payload, retryCount " +
                    "FROM remote_operation WHERE tenantId = ? AND identifier = ? ORDER BY createdDate LIMIT 1",
                2,
            )
            query.bindString(1, tenantId.orEmpty())
            query.bindString(2, identifier)
            val cursor = database.query(query)
            try {
                if (!cursor.moveToFirst()) null else RemoteOperation(
                    uuid = cursor.getString(0),
                    tenantId = cursor.getString(1),
                    userId = cursor.getLong(2),
                    identifier = cursor.getString(3),
                    source = RemoteOperationSource.valueOf(cursor.getString(4)),
                    type = RemoteOperationType.valueOf(cursor.getString(5)),
                    status = RemoteOperationStatus.valueOf(cursor.getString(6)),
                    createdDate = Converters.fromTimestamp(cursor.getLong(7))!!,
                    payload = cursor.getString(8),
                    retryCount = cursor.getInt(9),
                )
            } finally {
                cursor.close()
                query.release()
            }
        })

    suspend fun insertRemoteOperationKey(key: RemoteOperationKey) {
        CoroutinesRoom.execute(database, true, Callable {
            database.runInTransaction(Callable {
                database.openHelper.writableDatabase.insert("remote_operation_key", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("uuid", key.uuid)
                    put("parentUuid", key.parentUuid)
                })
            })
        })
    }

    /** The queued operation of the user's tenant for the event [identifier] (ReportSubmitter's name for [getRemoteOperation]). */
    suspend fun findRemoteOperation(tenantId: String?, identifier: String): RemoteOperation? = getRemoteOperation(tenantId, identifier)

    /** The tenant's queued operation of the sensor [identifier] (the sensor edit's name for [getRemoteOperation]). */
    suspend fun findPendingOperation(tenantId: String?, identifier: String): RemoteOperation? = getRemoteOperation(tenantId, identifier)

    /** The server took the event [identifier]: the user's operation of it leaves the queue (AckIncidentLambda). */
    suspend fun acknowledge(userId: Long, identifier: String) =
        update("DELETE FROM remote_operation WHERE userId = ? AND identifier = ?", userId, identifier)

    /** Counts a refused send of the event [identifier] (IncidentUpdater.ackIncidentError). */
    suspend fun updateRetryCount(tenantId: String?, identifier: String, retryCount: Int) =
        update("UPDATE remote_operation SET retryCount = ? WHERE tenantId = ? AND identifier = ?", retryCount, tenantId.orEmpty(), identifier)

    /** Sets the status of the event [identifier]'s operation (ERROR once its retries are used up). */
    suspend fun updateStatus(tenantId: String?, identifier: String, status: RemoteOperationStatus) =
        update("UPDATE remote_operation SET status = ? WHERE tenantId = ? AND identifier = ?", status.name, tenantId.orEmpty(), identifier)

    /** Runs one change statement with [args] as its parameters. */
    private suspend fun update(sql: String, vararg args: Any) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement(sql)
            try {
                args.forEachIndexed { i, arg -> if (arg is Number) statement.bindLong(i + 1, arg.toLong()) else statement.bindString(i + 1, arg.toString()) }
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        })
    }
}
