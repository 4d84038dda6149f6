package formbysensordetail

import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.database2.DatabaseHolder
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The sensors scanned in a task's period (table monitor_activity_scan): each scanned sensor's id
 * with the date of its latest successful scan, read again whenever the scans change.
 */
class SensorScans(private val holder: DatabaseHolder) {

    fun observeLastScans(periodId: Long): Flow<Map<Long, Date>> {
        val database = holder.database!!
        return CoroutinesRoom.createFlow(database, false, arrayOf("monitor_activity_scan"), Callable {
            val query = SimpleSQLiteQuery(
                "SELECT sensorId, MAX(date) FROM monitor_activity_scan WHERE periodId = ? AND type IS 'SUCCESS' " +
                    "AND date IS NOT NULL GROUP BY sensorId",
                arrayOf<Any?>(periodId),
            )
            database.query(query).use { cursor ->
                buildMap { while (cursor.moveToNext()) put(cursor.getLong(0), Date(cursor.getLong(1))) }
            }
        })
    }
}
