/*
 * Implements MonitorDao by passing every call, with its arguments unchanged, to the monitorDao of
 * the database held in databaseProvider, and returning that DAO's result. A database swapped into
 * the holder is used from the next call on, and a null database makes the !! throw
 * NullPointerException at the call that reads it.
 */
package app.monitor

import app.database2.DatabaseHolder

class MonitorDatabaseDelegate(
    val databaseProvider: DatabaseHolder,
) : MonitorDao {
    // Resolved on every call; the database must already be open.
    val monitorDao: MonitorDao get() = databaseProvider.database!!.monitorDao()

    override suspend fun insertRecord(
        monitor: MonitorEntity
    ) = monitorDao.insertRecord(monitor)

    override suspend fun upsertItems(items: ArrayList<MonitorEntity>) =
        monitorDao.upsertItems(items)

    override suspend fun deleteItems(items: ArrayList<MonitorEntity>) =
        monitorDao.deleteItems(items)

    override suspend fun insertItems(items: ArrayList<MonitorEntity>) =
        monitorDao.insertItems(items)

    override suspend fun updateItems(items: ArrayList<MonitorEntity>) =
        monitorDao.updateItems(items)

    override suspend fun countById(id: Long): Int = monitorDao.countById(id)

    override suspend fun findById(id: Long): MonitorEntity? = monitorDao.findById(id)

    override suspend fun updateById(id: Long) = monitorDao.updateById(id)

    override suspend fun deleteById(id: Long) = monitorDao.deleteById(id)

    /**
     * The nullable result comes straight from the underlying DAO's loadDetails, with no default
     * substituted.
     */
    override suspend fun loadDetails(monitorId: Long): MonitorDataRelation? =
        monitorDao.loadDetails(monitorId)
}
