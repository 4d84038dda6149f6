/*
 * Implements RecordDao by forwarding each call, with its arguments unchanged, to the DAO of
 * whatever database the DatabaseHolder currently holds. No method adds logic of its own: suspend
 * methods stay suspend, the paging methods return the delegate's PagingSource<Int, TimelineQuery>,
 * and updateStatus passes its Continuation through. If the holder's database is null when any
 * method runs, the !! in the lookup throws NullPointerException before the delegate is reached.
 */
package app.database.query

import androidx.paging.PagingSource
import java.util.Date
import kotlin.coroutines.Continuation
import app.database2.DatabaseHolder

/**
 * Only the provider is stored and no DAO is cached, so two successive calls may reach different
 * databases if the holder's database changes between them.
 */
class TimelineDaoProxy(
    val databaseProvider: DatabaseHolder
) : RecordDao {
    override suspend fun getCount(historyId: Long) =
        dao().getCount(historyId)

    override suspend fun deleteById(historyId: Long) =
        dao().deleteById(historyId)

    override suspend fun insertRecord(incidentUuid: String, historyId: Long, key: String) =
        dao().insertRecord(incidentUuid, historyId, key)

    override suspend fun findByKey(incidentUuid: String) =
        dao().findByKey(incidentUuid)

    /**
     * This method is not suspend in the interface yet takes a Continuation explicitly, which is
     * handed to the delegate untouched along with historyId and key.
     */
    override fun updateStatus(historyId: Long, continuation: Continuation<*>, key: String) =
        dao().updateStatus(historyId, continuation, key)

    override suspend fun getById(historyId: Long) =
        dao().getById(historyId)

    override suspend fun findLatest(historyId: Long) =
        dao().findLatest(historyId)

    override suspend fun removeById(historyId: Long) =
        dao().removeById(historyId)

    /**
     * Each call asks the current DAO for a new PagingSource and returns whatever it builds.
     */
    override fun pagingByName(incidentUuid: String, userId: Long): PagingSource<Int, TimelineQuery> {
        return dao().pagingByName(incidentUuid, userId)
    }

    override suspend fun findByKeyOne(incidentUuid: String) =
        dao().findByKeyOne(incidentUuid)

    override suspend fun hasId(historyId: Long) =
        dao().hasId(historyId)

    override suspend fun deleteByName(incidentUuid: String) =
        dao().deleteByName(incidentUuid)

    override suspend fun findByNameAndDate(incidentUuid: String, date: Date) =
        dao().findByNameAndDate(incidentUuid, date)

    override suspend fun countByKey(incidentUuid: String) =
        dao().countByKey(incidentUuid)

    override suspend fun countByNameAndDate(incidentUuid: String, userId: Long, date: Date) =
        dao().countByNameAndDate(incidentUuid, userId, date)

    override suspend fun deleteByKey(incidentUuid: String) =
        dao().deleteByKey(incidentUuid)

    override suspend fun countById(historyId: Long) =
        dao().countById(historyId)

    override suspend fun deleteByNameAndDate(incidentUuid: String, date: Date) =
        dao().deleteByNameAndDate(incidentUuid, date)

    override suspend fun updateByNameAndDate(incidentUuid: String, userId: Long, date: Date) =
        dao().updateByNameAndDate(incidentUuid, userId, date)

    override fun pagingByKey(incidentUuid: String): PagingSource<Int, TimelineQuery> {
        return dao().pagingByKey(incidentUuid)
    }

    override suspend fun getCountById(historyId: Long) =
        dao().getCountById(historyId)

    // Resolves the DAO from the currently open database on every call.
    fun dao(): RecordDao =
        databaseProvider.database!!.recordDao()
}
