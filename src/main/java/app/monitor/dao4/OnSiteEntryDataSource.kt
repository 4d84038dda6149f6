package app.monitor.dao4

import androidx.paging.PagingSource
import app.database2.DatabaseHolder
import app.onsite.OnSiteTimelineLoader
import java.util.Date

/**
 * Implements OnSiteHistoryDao by forwarding each call to the history DAO of the current database.
 */
class OnSiteEntryDataSource(
    val databaseHolder: DatabaseHolder
) : OnSiteHistoryDao {
    /**
     * Looked up on each call; throws NullPointerException while no database is open.
     */
    private val onSiteHistoryDao: OnSiteHistoryDao
        get() = databaseHolder.database!!.onSiteHistoryDao

    override fun getFirstClientDateAfter(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        userId: Long?,
        searchText: String?,
        date: Date?,
        loader: OnSiteTimelineLoader
    ): Any? {
        return onSiteHistoryDao.getFirstClientDateAfter(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            userId = userId,
            searchText = searchText,
            date = date,
            loader = loader
        )
    }

    /**
     * searchText is non-null here, whereas the other lookups accept null.
     */
    override fun pagedHistory(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long?,
        searchText: String
    ): PagingSource<Int, OnSiteHistoryEntryEntity> {
        return onSiteHistoryDao.pagedHistory(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            searchText = searchText
        )
    }

    override fun getLatestClientDate(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        entryId: Long,
        loader: OnSiteTimelineLoader
    ): Any? {
        return onSiteHistoryDao.getLatestClientDate(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            entryId = entryId,
            loader = loader
        )
    }

    /**
     * Same filters as getFirstClientDateAfter; a null date is passed through unchanged.
     */
    override fun getLastClientDateBefore(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        userId: Long?,
        searchText: String?,
        date: Date?,
        loader: OnSiteTimelineLoader
    ): Any? {
        return onSiteHistoryDao.getLastClientDateBefore(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            userId = userId,
            searchText = searchText,
            date = date,
            loader = loader
        )
    }
}
