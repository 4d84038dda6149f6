/*
 * Implements SyncOperationDao by forwarding every call to the dao of the database held by a
 * DatabaseHolder, with the arguments unchanged and in the same order. No method adds logic,
 * caching or locking of its own. Suspend methods stay suspend, and flow methods return the
 * underlying Flow as given. The dao is looked up again on each call, so this object can be created
 * before the database exists, as long as no method runs until it does.
 */
package app.sync.dao

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.SyncOperationStatus
import java.util.Date

class SyncOperationDaoDelegate(
    private val dbHolder: DatabaseHolder
) : SyncOperationDao {

    /**
     * Reads dbHolder.database on every access, so a call made while it is null throws
     * NullPointerException, and calls made after the holder switches databases reach the new one.
     */
    private val operationDao: SyncOperationDao
        get() = dbHolder.database!!.syncOperationDao()

    override suspend fun findActivity(identifier: String): Int =
        operationDao.findActivity(identifier)

    /**
     * The returned Flow comes from the dao that is current at this call and keeps observing that
     * database.
     */
    override fun observeActivities(identifier: String): Flow<List<SyncOperationEntity>> =
        operationDao.observeActivities(identifier)

    override suspend fun insertPeriodSearch(identifier: String) =
        operationDao.insertPeriodSearch(identifier)

    override suspend fun insertPeriods(identifier: String) =
        operationDao.insertPeriods(identifier)

    override suspend fun deleteActivities(identifier: String) =
        operationDao.deleteActivities(identifier)

    override suspend fun updateActivityStatus(
        identifier: String,
        page: Int,
        status: SyncOperationStatus
    ) = operationDao.updateActivityStatus(identifier, page, status)

    override suspend fun insertActivity(activity: SyncOperationEntity) =
        operationDao.insertActivity(activity)

    override suspend fun updatePeriodSearchStatus(
        identifier: String,
        page: Int,
        totalSize: Int,
        status: SyncOperationStatus
    ) = operationDao.updatePeriodSearchStatus(identifier, page, totalSize, status)

    override suspend fun getActivityStatus(identifier: String): SyncOperationEntity? =
        operationDao.getActivityStatus(identifier)

    override fun observeAllActivities(): Flow<List<SyncOperationEntity>> =
        operationDao.observeAllActivities()

    override fun observeActivitiesByIds(identifiers: List<String>): Flow<List<SyncOperationEntity>> =
        operationDao.observeActivitiesByIds(identifiers)

    override suspend fun insertPeriodsBatch() =
        operationDao.insertPeriodsBatch()

    override suspend fun deleteActivitiesById(identifier: String) =
        operationDao.deleteActivitiesById(identifier)

    override suspend fun insertPeriodSearchBatch() =
        operationDao.insertPeriodSearchBatch()

    override suspend fun updateSyncPeriod(
        identifier: String,
        page: Int,
        status: SyncOperationStatus,
        totalSize: Int,
        lastSyncDate: Date
    ) = operationDao.updateSyncPeriod(identifier, page, status, totalSize, lastSyncDate)
}
