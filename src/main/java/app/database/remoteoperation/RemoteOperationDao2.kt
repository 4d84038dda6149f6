/*
 * Every write runs through CoroutinesRoom.execute with inTransaction true. Every read goes through
 * observe, which turns a bound query into a Flow that Room runs again whenever remote_operation
 * changes. insert uses the generated adapter. acknowledge uses a shared prepared DELETE plus an
 * UPDATE of pending_media in the same transaction. deleteOperation and updateRetryCount share the
 * update helper, and findOperation reuses observe but takes only its first emission.
 */
package app.database.remoteoperation

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import converters.Converters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.database.AppDatabase_Impl

/**
 * Room implementation of [RemoteOperationDao] (table remote_operation), built by
 * AppDatabase_Impl.remoteOperationDao(). Enums are stored by constant name, dates as epoch millis.
 */
class RemoteOperationDao2(@JvmField val database: AppDatabase_Impl) : RemoteOperationDao {

    /**
     * With INSERT OR REPLACE, a row that conflicts with one already stored is replaced instead of
     * failing the insert. The ten bind indices follow the column list in order.
     */
    private val insertAdapter = object : EntityInsertionAdapter<RemoteOperation>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `remote_operation` (`uuid`,`tenantId`,`userId`,`identifier`,`source`,`type`,`status`,`createdDate`,`payload`,`retryCount`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RemoteOperation) {
            statement.bindString(1, entity.uuid)
            statement.bindString(2, entity.tenantId)
            statement.bindLong(3, entity.userId)
            statement.bindString(4, entity.identifier)
            statement.bindString(5, entity.source.name)
            statement.bindString(6, entity.type.name)
            statement.bindString(7, entity.status.name)
            statement.bindLong(8, entity.createdDate.time)
            statement.bindString(9, entity.payload)
            statement.bindLong(10, entity.retryCount.toLong())
        }
    }

    /**
     * One compiled DELETE is reused across calls, so every acquire must be followed by release,
     * which acknowledge does in its outer finally.
     */
    private val acknowledgeStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM remote_operation WHERE userId = ? AND uuid = ?"
    }

    override suspend fun insert(operation: RemoteOperation) {
        // The explicit begin, setTransactionSuccessful and end around the adapter mean the insert
        // commits only if it did not throw.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapter.insert(operation)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Deletes the operation, then moves its media from WAITING_FOR_ACK to READY_FOR_UPLOAD, both
     * in one transaction so neither change is kept without the other. Example: with uuid u, a
     * pending_media row whose parentIdentifier is u and whose status is WAITING_FOR_ACK becomes
     * READY_FOR_UPLOAD, while a row with u in any other status is left as it is. The DELETE is
     * filtered by userId and uuid, the media update by uuid only.
     */
    override suspend fun acknowledge(userId: Long, uuid: String) {
        CoroutinesRoom.execute(database, true, Callable {
            // The statement is acquired and bound before the try, so the outer finally returns it
            // to the shared pool even when the transaction throws.
            val statement = acknowledgeStatement.acquire()
            statement.bindLong(1, userId)
            statement.bindString(2, uuid)
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // The media queued under the operation's event wait for this (a form report's photos and signatures).
                    database.compileStatement("UPDATE pending_media SET uploadStatus = ? WHERE parentIdentifier = ? AND uploadStatus = ?").apply {
                        // The three values fill the placeholders in order: the new status, the
                        // operation uuid, then the status the media must still have. use closes
                        // the compiled statement afterwards.
                        bindString(1, UploadStatus.READY_FOR_UPLOAD.name); bindString(2, uuid); bindString(3, UploadStatus.WAITING_FOR_ACK.name)
                    }.use { it.executeUpdateDelete() }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                acknowledgeStatement.release(statement)
            }
        })
    }

    /**
     * Builds a one-off query and reads only the first list the flow emits; an empty list gives
     * null.
     */
    override suspend fun findOperation(tenantId: String, uuid: String): RemoteOperation? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM remote_operation WHERE tenantId = ? AND uuid = ?", 2)
        query.bindString(1, tenantId)
        query.bindString(2, uuid)
        return observe(query).first().firstOrNull()
    }

    override suspend fun deleteOperation(tenantId: String, uuid: String) =
        update("DELETE FROM remote_operation WHERE tenantId = ? AND uuid = ?", tenantId, uuid)

    override suspend fun updateRetryCount(tenantId: String, uuid: String, retryCount: Int) =
        update("UPDATE remote_operation SET retryCount = ? WHERE tenantId = ? AND uuid = ?", retryCount, tenantId, uuid)

    /** Runs one change statement with [args] as its parameters. */
    private suspend fun update(sql: String, vararg args: Any) {
        CoroutinesRoom.execute(database, true, Callable {
            database.compileStatement(sql).use { statement ->
                args.forEachIndexed { i, arg -> if (arg is Int) statement.bindLong(i + 1, arg.toLong()) else statement.bindString(i + 1, arg.toString()) }
                statement.executeUpdateDelete()
            }
        })
    }

    /**
     * source is bound by name, matching how insert stores it, and only rows whose status is READY
     * are returned.
     */
    override fun observeQueued(userId: Long, source: RemoteOperationSource): Flow<List<RemoteOperation>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM remote_operation WHERE userId = ? AND source = ? AND status = ? ORDER BY createdDate", 3
        )
        query.bindLong(1, userId)
        query.bindString(2, source.name)
        query.bindString(3, RemoteOperationStatus.READY.name)
        return observe(query)
    }

    override fun observeAll(userId: Long): Flow<List<RemoteOperation>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM remote_operation WHERE userId = ? ORDER BY createdDate", 1)
        query.bindLong(1, userId)
        return observe(query)
    }

    /**
     * The callable runs once per emission: first when the flow is collected, then each time Room
     * marks remote_operation changed. Each run builds a new list.
     */
    private fun observe(query: RoomSQLiteQuery): Flow<List<RemoteOperation>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("remote_operation"), object : Callable<List<RemoteOperation>> {
            override fun call(): List<RemoteOperation> {
                val cursor = query(database, query, false, null)
                try {
                    // Column positions are looked up by name, so the order of the columns that
                    // SELECT * returns does not matter; a missing column throws.
                    val uuid = getColumnIndexOrThrow(cursor, "uuid")
                    val tenantId = getColumnIndexOrThrow(cursor, "tenantId")
                    val userId = getColumnIndexOrThrow(cursor, "userId")
                    val identifier = getColumnIndexOrThrow(cursor, "identifier")
                    val source = getColumnIndexOrThrow(cursor, "source")
                    val type = getColumnIndexOrThrow(cursor, "type")
                    val status = getColumnIndexOrThrow(cursor, "status")
                    val createdDate = getColumnIndexOrThrow(cursor, "createdDate")
                    val payload = getColumnIndexOrThrow(cursor, "payload")
                    val retryCount = getColumnIndexOrThrow(cursor, "retryCount")
                    val result = ArrayList<RemoteOperation>(cursor.count)
                    while (cursor.moveToNext()) {
                        // valueOf throws for a stored name that no longer matches an enum
                        // constant. The !! throws if the converter gives null for the stored
                        // millis.
                        result.add(
                            RemoteOperation(
                                uuid = cursor.getString(uuid),
                                tenantId = cursor.getString(tenantId),
                                userId = cursor.getLong(userId),
                                identifier = cursor.getString(identifier),
                                source = RemoteOperationSource.valueOf(cursor.getString(source)),
                                type = RemoteOperationType.valueOf(cursor.getString(type)),
                                status = RemoteOperationStatus.valueOf(cursor.getString(status)),
                                createdDate = Converters.fromTimestamp(cursor.getLong(createdDate))!!,
                                payload = cursor.getString(payload),
                                retryCount = cursor.getInt(retryCount),
                            )
                        )
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            // The query is released only when the callable is finalized, not after a run, because
            // the flow may run it again each time the table changes.
            protected fun finalize() {
                query.release()
            }
        })
}
