package app.monitor.dao4

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

/**
 * On-site entry and history reads, keyed by monitor id and period id (the version its Room
 * implementation MonitorActivityDaoImpl, OnSiteDaoWrapper and the on-site queries use). The
 * counting reads are suspend functions: on the JVM they take a continuation as their last argument
 * and return Object.
 */
interface OnSiteDao {

    fun observeEntry(accountId: Long, entryId: Long): Flow<OnSiteSummaryQueryModel?>

    fun observeEntries(accountId: Long): Flow<List<OnSiteZoneAccountModel>>

    fun observeSensors(accountId: Long): Flow<List<OnSiteSensorAccountQueryModel>>

    suspend fun clearEntries(accountId: Long, zoneAccountId: Long, sensorId: Long): Int?

    suspend fun updateEntryStatus(accountId: Long, zoneAccountId: Long, sensorId: Long, entryId: Long): Int?

    /** True when a sensor of the monitor and period is still on site (a NOT_CLOSED entry). */
    suspend fun saveSnapshot(accountId: Long, zoneAccountId: Long): Boolean

    suspend fun getLastClientDateBefore(accountId: Long, zoneAccountId: Long, sensorId: Long): Int?

    suspend fun updateHistoryStatus(accountId: Long, zoneAccountId: Long, sensorId: Long, entryId: Long): Int?

    suspend fun cancelHistory(accountId: Long, zoneAccountId: Long, sensorId: Long): Int?

    suspend fun countEntries(accountId: Long, zoneAccountId: Long, sensorId: Long): Int?

    /**
     * accountId and zoneId are the monitor and the period; startDate and endDate are the two
     * optional account filters (boxed so that a caller can pass null).
     */
    fun pagedEntries(
        accountId: Long,
        zoneId: Long,
        startDate: Long?,
        endDate: Long?,
        query: String?
    ): PagingSource<Int, OnSiteProgressQueryModel>

    fun pagedHistoryForSensors(
        accountId: Long,
        zoneId: Long,
        startDate: Long?,
        query: String?
    ): PagingSource<Int, OnSiteProgressQueryModel>

    /** Same parameters as pagedEntries plus a status. */
    fun pagedHistoryByStatus(
        accountId: Long,
        zoneId: Long,
        entryStatus: OnSiteEntryStatus,
        startDate: Long?,
        endDate: Long?,
        query: String?
    ): PagingSource<Int, OnSiteProgressQueryModel>

    suspend fun getSensorsPage(accountId: Long): List<OnSiteZoneAccountModel>
}
