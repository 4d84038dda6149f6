package app.monitor.dao4

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import sensors.SensorsPageTask
import snapshot.SaveSnapshotTask
import app.database2.DatabaseHolder
import tasks.FindMonitorByIdCallable

/**
 * Implements OnSiteDao by passing every call, arguments and result unchanged, to the DAO of the
 * current database.
 */
class OnSiteDaoWrapper(
    val databaseHolder: DatabaseHolder
) : OnSiteDao {
    /**
     * Read again on each call so that a replaced database is picked up; throws
     * NullPointerException while no database is open. Caching this in a field would keep using a
     * closed database.
     */
    val onSiteDao: OnSiteDao
        get() = databaseHolder.database!!.onSiteDao

    override fun observeEntries(accountId: Long): Flow<List<ClientUuidsDao>> {
        return onSiteDao.observeEntries(accountId)
    }

    /**
     * Returns whatever the underlying DAO returns for this callable; the value is not inspected
     * here.
     */
    override fun updateHistoryStatus(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        entryId: Long,
        callable: FindMonitorByIdCallable
    ): Any? {
        return onSiteDao.updateHistoryStatus(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            entryId = entryId,
            callable = callable
        )
    }

    override fun getLastClientDateBefore(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        callable: FindMonitorByIdCallable
    ): Any? {
        return onSiteDao.getLastClientDateBefore(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            callable = callable
        )
    }

    override fun observeEntry(
        accountId: Long,
        entryId: Long
    ): Flow<OnSiteSummaryQueryModel?> {
        return onSiteDao.observeEntry(
            accountId = accountId,
            entryId = entryId
        )
    }

    override fun cancelHistory(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        callable: FindMonitorByIdCallable
    ): Any? {
        return onSiteDao.cancelHistory(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            callable = callable
        )
    }

    /**
     * The PagingSource stays bound to the database that was current at the time of the call. Null
     * filters are passed through as they are.
     */
    override fun pageEntriesByStatus(
        accountId: Long,
        zoneAccountId: Long,
        entryStatus: OnSiteEntryStatus,
        sensorId: Long?,
        userId: Long?,
        searchText: String?
    ): PagingSource<Int, OnSiteProgressQueryModel> {
        return onSiteDao.pageEntriesByStatus(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            entryStatus = entryStatus,
            sensorId = sensorId,
            userId = userId,
            searchText = searchText
        )
    }

    /**
     * Positional call: the four arguments must match the interface order. The three Longs would
     * still compile if two were swapped.
     */
    override fun clearEntries(accountId: Long, zoneAccountId: Long, sensorId: Long, callable: FindMonitorByIdCallable): Any? {
        return onSiteDao.clearEntries(accountId, zoneAccountId, sensorId, callable)
    }

    override fun updateEntryStatus(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        entryId: Long,
        callable: FindMonitorByIdCallable
    ): Any? {
        return onSiteDao.updateEntryStatus(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            entryId = entryId,
            callable = callable
        )
    }

    override fun observeSensors(accountId: Long): Flow<List<OnSiteSensorAccountQueryModel>> {
        return onSiteDao.observeSensors(accountId)
    }

    override fun pagedEntries(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long?,
        userId: Long?,
        searchText: String?
    ): PagingSource<Int, OnSiteProgressQueryModel> {
        return onSiteDao.pagedEntries(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            userId = userId,
            searchText = searchText
        )
    }

    override fun pagedHistoryForSensors(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long?,
        searchText: String?
    ): PagingSource<Int, OnSiteProgressQueryModel> {
        return onSiteDao.pagedHistoryForSensors(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            searchText = searchText
        )
    }

    override fun countEntries(
        accountId: Long,
        zoneAccountId: Long,
        sensorId: Long,
        callable: FindMonitorByIdCallable
    ): Any? {
        return onSiteDao.countEntries(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            sensorId = sensorId,
            callable = callable
        )
    }

    /**
     * The snapshot task is handed over as given; what gets saved is decided below this wrapper.
     */
    override fun saveSnapshot(
        accountId: Long,
        zoneAccountId: Long,
        task: SaveSnapshotTask
    ): Any? {
        return onSiteDao.saveSnapshot(
            accountId = accountId,
            zoneAccountId = zoneAccountId,
            task = task
        )
    }

    override fun getSensorsPage(
        accountId: Long,
        task: SensorsPageTask
    ): Any? {
        // Positional call, like clearEntries; keep accountId first.
        return onSiteDao.getSensorsPage(accountId, task)
    }
}
