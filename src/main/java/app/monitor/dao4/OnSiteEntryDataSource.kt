/*
 * Implements OnSiteHistoryDao by passing each call, by position, to the history DAO of the
 * database that the holder currently holds. A private getter fetches that DAO again on every call.
 * If the holder's database is null, any method throws NullPointerException at the !!. Date lookups
 * return Date? unchanged, so callers must handle null.
 */
package app.monitor.dao4

import androidx.paging.PagingSource
import app.database2.DatabaseHolder
import java.util.Date

class OnSiteEntryDataSource(
    val databaseHolder: DatabaseHolder
) : OnSiteHistoryDao {
    private val onSiteHistoryDao: OnSiteHistoryDao
        get() = databaseHolder.database!!.onSiteHistoryDao()

    /**
     * userId, searchText and date may be null and are forwarded as given; the argument order must
     * match the inner method's parameters.
     */
    override suspend fun getFirstClientDateAfter(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        userId: Long?,
        searchText: String?,
        date: Date?
    ): Date? {
        return onSiteHistoryDao.getFirstClientDateAfter(
            accountId,
            zoneAccountId,
            sensorId,
            userId,
            searchText,
            date
        )
    }

    /**
     * searchText is non-null here, unlike in the other history queries, so a caller without a
     * search term must still pass a String.
     */
    override fun pagedHistory(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long?,
        searchText: String
    ): PagingSource<Int, CreateGroupReference> {
        return onSiteHistoryDao.pagedHistory(
            accountId,
            zoneAccountId,
            sensorId,
            searchText
        )
    }

    override suspend fun getLatestClientDate(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        entryId: Long
    ): Date? {
        return onSiteHistoryDao.getLatestClientDate(
            accountId,
            zoneAccountId,
            sensorId,
            entryId
        )
    }

    override suspend fun getLastClientDateBefore(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        userId: Long?,
        searchText: String?,
        date: Date?
    ): Date? {
        return onSiteHistoryDao.getLastClientDateBefore(
            accountId,
            zoneAccountId,
            sensorId,
            userId,
            searchText,
            date
        )
    }
}
