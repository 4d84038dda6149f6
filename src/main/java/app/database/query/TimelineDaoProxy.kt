package app.database.query

import androidx.paging.PagingSource
import java.util.Date
import app.database2.DatabaseHolder

/**
 * Implements RecordDao by forwarding each call to the RecordDao of whatever database
 * databaseProvider holds at that moment, so one instance stays usable when that database is
 * replaced.
 */
class TimelineDaoProxy(
    val databaseProvider: DatabaseHolder
) : RecordDao {
    /**
     * Every method here, this one included, throws NullPointerException when
     * databaseProvider.database is null, because dao() asserts it non-null.
     */
    override suspend fun getCategories(historyId: Long) =
        dao().getCategories(historyId)

    override suspend fun getComments(historyId: Long) =
        dao().getComments(historyId)

    override suspend fun getHistoryEntry(incidentUuid: String, historyId: Long, key: String) =
        dao().getHistoryEntry(incidentUuid, historyId, key)

    override suspend fun getHistoryIds(incidentUuid: String) =
        dao().getHistoryIds(incidentUuid)

    override suspend fun getHistoryValue(historyId: Long, key: String) =
        dao().getHistoryValue(historyId, key)

    override suspend fun getContents(historyId: Long) =
        dao().getContents(historyId)

    override suspend fun getCorrectiveActions(historyId: Long) =
        dao().getCorrectiveActions(historyId)

    override suspend fun getFirstOpen(historyId: Long) =
        dao().getFirstOpen(historyId)

    /**
     * The paging source comes from the DAO of the database open when this is called and is not
     * re-resolved afterwards.
     */
    override fun getUserTimeline(incidentUuid: String, userId: Long): PagingSource<Int, TimelineQuery> {
        return dao().getUserTimeline(incidentUuid, userId)
    }

    override suspend fun getLatestHistory(incidentUuid: String) =
        dao().getLatestHistory(incidentUuid)

    override suspend fun getForms(historyId: Long) =
        dao().getForms(historyId)

    override suspend fun getFirstHistory(incidentUuid: String) =
        dao().getFirstHistory(incidentUuid)

    override suspend fun getHistoryAfter(incidentUuid: String, date: Date) =
        dao().getHistoryAfter(incidentUuid, date)

    override suspend fun getHistoryCount(incidentUuid: String) =
        dao().getHistoryCount(incidentUuid)

    override suspend fun getUserHistoryAfter(incidentUuid: String, userId: Long, date: Date) =
        dao().getUserHistoryAfter(incidentUuid, userId, date)

    override suspend fun getHistoryList(incidentUuid: String) =
        dao().getHistoryList(incidentUuid)

    override suspend fun getLocations(historyId: Long) =
        dao().getLocations(historyId)

    override suspend fun getHistoryBefore(incidentUuid: String, date: Date) =
        dao().getHistoryBefore(incidentUuid, date)

    override suspend fun getUserHistoryBefore(incidentUuid: String, userId: Long, date: Date) =
        dao().getUserHistoryBefore(incidentUuid, userId, date)

    override fun getTimeline(incidentUuid: String): PagingSource<Int, TimelineQuery> {
        return dao().getTimeline(incidentUuid)
    }

    override suspend fun getTagged(historyId: Long) =
        dao().getTagged(historyId)

    // Resolves the DAO from the currently open database on every call.
    fun dao(): RecordDao =
        databaseProvider.database!!.recordDao()
}
