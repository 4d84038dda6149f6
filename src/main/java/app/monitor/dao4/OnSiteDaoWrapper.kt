/*
 * Implements OnSiteDao by passing every call, with the same arguments, to the OnSiteDao taken from
 * the database that databaseHolder holds at that moment. No method changes its inputs or its
 * results, so nulls, counts, flows and paging sources come back exactly as the inner DAO produces
 * them. If the holder's database is null when a method runs, the !! throws NullPointerException
 * before any query starts. Each returned Flow or PagingSource stays bound to the DAO that was
 * current when it was requested.
 */
package app.monitor.dao4

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import app.database2.DatabaseHolder

class OnSiteDaoWrapper(
    val databaseHolder: DatabaseHolder
) : OnSiteDao {
    /**
     * Computed on every access and never cached, so each forwarding call asks the holder for its
     * current database and calls onSiteDao() again.
     */
    val onSiteDao: OnSiteDao
        get() = databaseHolder.database!!.onSiteDao()

    override fun observeEntries(accountId: Long): Flow<List<OnSiteZoneAccountModel>> {
        return onSiteDao.observeEntries(accountId)
    }

    override suspend fun updateHistoryStatus(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        entryId: Long
    ): Int? {
        return onSiteDao.updateHistoryStatus(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            entryId = entryId
        )
    }

    override suspend fun getLastClientDateBefore(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long
    ): Int? {
        return onSiteDao.getLastClientDateBefore(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId
        )
    }

    /**
     * The result type is nullable, so any null the inner flow emits for this accountId and entryId
     * reaches collectors unchanged.
     */
    override fun observeEntry(
        accountId: Long,
        entryId: Long
    ): Flow<OnSiteSummaryQueryModel?> {
        return onSiteDao.observeEntry(
            accountId = accountId,
            entryId = entryId
        )
    }

    override suspend fun cancelHistory(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long
    ): Int? {
        return onSiteDao.cancelHistory(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId
        )
    }

    /**
     * Arguments go by position, so their order must match the inner method's parameters; the
     * optional filters sensorId, userId and searchText are forwarded as given, null included.
     */
    override fun pagedHistoryByStatus(
        accountId: Long,
        zoneAccountId: Long,
        entryStatus: OnSiteEntryStatus,
        sensorId: Long?,
        userId: Long?,
        searchText: String?
    ): PagingSource<Int, OnSiteProgressQueryModel> {
        return onSiteDao.pagedHistoryByStatus(
            accountId,
            zoneAccountId,
            entryStatus,
            sensorId,
            userId,
            searchText
        )
    }

    /**
     * The Int? result comes straight from the inner DAO, so callers must handle null as well as a
     * number.
     */
    override suspend fun clearEntries(accountId: Long, zoneAccountId: Long, sensorId: Long): Int? {
        return onSiteDao.clearEntries(accountId, zoneAccountId, sensorId)
    }

    override suspend fun updateEntryStatus(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        entryId: Long
    ): Int? {
        return onSiteDao.updateEntryStatus(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            entryId = entryId
        )
    }

    override fun observeSensors(accountId: Long): Flow<List<OnSiteSensorAccountQueryModel>> {
        return onSiteDao.observeSensors(accountId)
    }

    /**
     * Uses the same positional forwarding as pagedHistoryByStatus but has no status argument; the
     * PagingSource is handed back without being wrapped.
     */
    override fun pagedEntries(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long?,
        userId: Long?,
        searchText: String?
    ): PagingSource<Int, OnSiteProgressQueryModel> {
        return onSiteDao.pagedEntries(
            accountId,
            zoneAccountId,
            sensorId,
            userId,
            searchText
        )
    }

    override fun pagedHistoryForSensors(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long?,
        searchText: String?
    ): PagingSource<Int, OnSiteProgressQueryModel> {
        return onSiteDao.pagedHistoryForSensors(
            accountId,
            zoneAccountId,
            sensorId,
            searchText
        )
    }

    /**
     * The result is nullable, like the other Int? methods, so a caller that needs a number must
     * supply its own default.
     */
    override suspend fun countEntries(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long
    ): Int? {
        return onSiteDao.countEntries(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId
        )
    }

    /**
     * Both ids are passed by name, and the Boolean comes back as the inner DAO returns it; this
     * wrapper adds no transaction or retry around the call.
     */
    override suspend fun saveSnapshot(
        accountId: Long,
        zoneAccountId: Long
    ): Boolean {
        return onSiteDao.saveSnapshot(
            accountId = accountId,
            zoneAccountId = zoneAccountId
        )
    }

    override suspend fun getSensorsPage(
        accountId: Long
    ): List<OnSiteZoneAccountModel> {
        return onSiteDao.getSensorsPage(accountId)
    }
}
