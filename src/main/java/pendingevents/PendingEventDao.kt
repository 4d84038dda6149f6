package pendingevents

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import converters.Converters
import java.util.Date
import java.util.concurrent.Callable
import net.cylerel.app.database.AppDatabase

/**
 * The reads PendingEventsLambda makes for a queued operation (PendingEventUseCase): the dates of
 * the user's queued operations next to it, and the names of the task and sensor its payload names.
 */
class PendingEventDao(private val database: AppDatabase) {

    /** The date of the user's first queued operation after [date], or null. */
    suspend fun findFirstDate(tenantId: String?, userId: Long, date: Date): Date? = read(
        "SELECT MIN(createdDate) FROM remote_operation WHERE tenantId = ? AND userId = ? AND createdDate > ?",
        tenantId.orEmpty(), userId, date.time,
    )?.let { Converters.fromTimestamp(it.toLong()) }

    /** The date of the user's last queued operation before [date], or null. */
    suspend fun findLastDate(tenantId: String?, userId: Long, date: Date): Date? = read(
        "SELECT MAX(createdDate) FROM remote_operation WHERE tenantId = ? AND userId = ? AND createdDate < ?",
        tenantId.orEmpty(), userId, date.time,
    )?.let { Converters.fromTimestamp(it.toLong()) }

    /** The name of the task (monitor) [id]. */
    suspend fun findNameById(id: Long): String? = read("SELECT name FROM monitor WHERE id = ?", id)

    /** The name of the sensor [id]. */
    suspend fun getSensorById(id: Long): String? = read("SELECT name FROM sensor WHERE id = ?", id)

    private suspend fun read(sql: String, vararg args: Any): String? =
        CoroutinesRoom.execute(database, false, null, Callable {
            val query = RoomSQLiteQuery.acquire(sql, args.size)
            args.forEachIndexed { i, arg -> if (arg is String) query.bindString(i + 1, arg) else query.bindLong(i + 1, (arg as Number).toLong()) }
            val cursor = database.query(query)
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
            } finally {
                cursor.close()
                query.release()
            }
        })
}
