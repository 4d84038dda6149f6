package incident

import account.db.AccountDao
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.incident3.IncidentDao
import app.user2.UserUseCase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import lg.LatestIncidentDomainModel
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.database.AppDatabase

/**
 * The incidents of the work list (WorkViewModel): the latest open ones of the local store, as the
 * work section shows them (two, latest change first), each with its place and its reporter.
 */
class IncidentRepository(
    private val database: AppDatabase,
    private val incidentDao: IncidentDao,
    private val accountDao: AccountDao,
    private val userUseCase: UserUseCase,
) {

    private class Row(val uuid: String, val name: String?, val userId: Long?, val source: IncidentSource)

    /** The latest open incidents, again whenever the incidents or their history change. */
    fun getLatestIncidents(): Flow<List<LatestIncidentDomainModel>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("incident", "incident_history", "incident_history_location"), Callable {
            val query = RoomSQLiteQuery.acquire(
                "SELECT uuid, name, userId, source FROM incident WHERE status IN ('OPENED', 'REOPENED') " +
                    "ORDER BY coalesce(modifiedDate, createdDate) DESC, rowid DESC LIMIT ?", 1,
            )
            query.bindLong(1, LATEST.toLong())
            val cursor = database.query(query)
            try {
                val rows = ArrayList<Row>(cursor.count)
                while (cursor.moveToNext()) {
                    rows.add(Row(cursor.getString(0), cursor.getString(1), if (cursor.isNull(2)) null else cursor.getLong(2),
                        IncidentSource.valueOf(cursor.getString(3))))
                }
                rows
            } finally {
                cursor.close()
                query.release()
            }
        }).map { rows -> rows.map { latest(it) } }

    private suspend fun latest(row: Row): LatestIncidentDomainModel {
        // A missing coordinate becomes 0.0 (the place last added to the incident's history).
        val place = incidentDao.getIncidentLocations(row.uuid).lastOrNull()
        val account = row.userId?.let { runCatching { accountDao.observeAccountById(it).firstOrNull() }.getOrNull() }
        val user = userUseCase.resolveUser(row.userId, account, row.source == IncidentSource.TWITTER, row.source == IncidentSource.HUB)
        return LatestIncidentDomainModel(row.name, row.uuid, null, place?.latitude ?: 0.0, place?.longitude ?: 0.0, null, user)
    }

    private companion object {
        const val LATEST = 2
    }
}
