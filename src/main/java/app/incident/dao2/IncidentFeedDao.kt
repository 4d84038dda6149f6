/*
 * Builds the incidents tab's paged feed and maps a feed row back to its incident, both with
 * hand-written SQL on the incident table. createPagingSource binds the statuses and sort into one
 * query and gives it to a paging source whose override turns each cursor into rows with row().
 * findIncidentUuid runs a one-row lookup on Room's query executor. A row's id is the incident's
 * rowid, which is what findIncidentUuid takes back.
 */
package app.incident.dao2

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import converters.Converters
import java.util.Date
import java.util.concurrent.Callable
import net.cylerel.app.core.enums.IncidentFeedSortType
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.database.AppDatabase

/** One row of the incidents tab feed: an incident of the local store and its row id. */
data class IncidentFeedRow(
    val id: Int,
    val incidentUuid: String,
    val serverId: Long,
    val name: String?,
    val modifiedDate: Date?,
    val createdDate: Date?,
    val priority: IncidentPriority,
    val status: IncidentStatus,
    val source: IncidentSource,
)

/**
 * The incidents tab feed over the local incident table: the incidents of some statuses, newest
 * first by the feed's sort, paged; and the incident a feed row stands for.
 */
class IncidentFeedDao(private val database: AppDatabase) {

    fun createPagingSource(statuses: List<IncidentStatus>, sortType: IncidentFeedSortType): PagingSource<Int, IncidentFeedRow> {
        // There is one placeholder per status, so [OPENED, REOPENED] gives "?,?" and the statement
        // takes three arguments, the last one being the sort.
        val marks = statuses.joinToString(",") { "?" }
        // Ordering by rowid DESC breaks ties between equal dates, so rows keep one order from page
        // to page.
        val query = RoomSQLiteQuery.acquire(
            "SELECT incident.rowid AS id, incident.uuid, incident.serverId, incident.name, incident.modifiedDate, " +
                "incident.createdDate, incident.priority, incident.status, incident.source FROM incident " +
                "WHERE incident.status IN ($marks) " +
                "ORDER BY CASE WHEN ? = 'CREATED_DATE' THEN incident.createdDate ELSE " +
                "coalesce(incident.modifiedDate, incident.createdDate) END DESC, incident.rowid DESC",
            statuses.size + 1,
        )
        // Arguments are 1-based: the statuses take 1..n and the sort name takes n + 1. The CASE
        // compares the sort name with 'CREATED_DATE'; any other sort orders by modifiedDate,
        // falling back to createdDate.
        statuses.forEachIndexed { i, status -> query.bindString(i + 1, status.name) }
        query.bindString(statuses.size + 1, sortType.name)
        return object : x4.d_2<IncidentFeedRow>(query, database, "incident") {
            override fun e(cursor: Cursor): List<IncidentFeedRow> {
                val rows = ArrayList<IncidentFeedRow>(cursor.count)
                while (cursor.moveToNext()) rows.add(row(cursor))
                return rows
            }
        }
    }

    /** The uuid of the incident a feed row stands for, or null when it is gone. */
    suspend fun findIncidentUuid(id: Int): String? =
        CoroutinesRoom.execute(database, false, null, Callable {
            val query = RoomSQLiteQuery.acquire("SELECT uuid FROM incident WHERE rowid = ?", 1)
            query.bindLong(1, id.toLong())
            val cursor = database.query(query)
            try {
                // Gives the first matching uuid, or null when no incident has that rowid.
                if (cursor.moveToFirst()) cursor.getString(0) else null
            } finally {
                // The cursor is closed and the pooled query released even when reading throws; the
                // query must not be used after release.
                cursor.close()
                query.release()
            }
        })

    /**
     * Columns are read by index in the SELECT's order. The dates are checked with isNull first so
     * a missing date stays null. valueOf throws when a stored name matches no enum constant.
     */
    private fun row(cursor: Cursor) = IncidentFeedRow(
        id = cursor.getInt(0),
        incidentUuid = cursor.getString(1),
        serverId = cursor.getLong(2),
        name = cursor.getString(3),
        modifiedDate = if (cursor.isNull(4)) null else Converters.fromTimestamp(cursor.getLong(4)),
        createdDate = if (cursor.isNull(5)) null else Converters.fromTimestamp(cursor.getLong(5)),
        priority = IncidentPriority.valueOf(cursor.getString(6)),
        status = IncidentStatus.valueOf(cursor.getString(7)),
        source = IncidentSource.valueOf(cursor.getString(8)),
    )
}
