/*
 * Passes each MonitorDao query straight through to the monitor DAO of the database a
 * DatabaseHolder currently holds. Suspend members are forwarded as suspend calls and non-suspend
 * members synchronously, so each member keeps the interface's signature.
 */
package app.monitor.data

import app.database2.DatabaseHolder

class JalroTecDaoDelegate(private val databaseHolder: DatabaseHolder): MonitorDao {

    override suspend fun countCompletedReports(monitorId: Long, userId: Long, tenantId: Long) = monitorDao.countCompletedReports(monitorId, userId, tenantId)

    override suspend fun countActiveMonitors() = monitorDao.countActiveMonitors()

    override fun getOnsitePeriods(userId: Long) = monitorDao.getOnsitePeriods(userId)

    override fun getFormPeriods(userId: Long) = monitorDao.getFormPeriods(userId)

    override suspend fun getOnsiteEntryHistory(monitorId: Long, userId: Long, tenantId: Long) = monitorDao.getOnsiteEntryHistory(monitorId, userId, tenantId)

    override fun getFormMonitors(userId: Long?) = monitorDao.getFormMonitors(userId)

    override suspend fun countComments(userId: Long) = monitorDao.countComments(userId)

    /**
     * Here tenantId is a String, while the other queries take it as a Long, matching the
     * MonitorDao signature.
     */
    override fun getLastScanDate(tenantId: String, monitorId: Long, userId: Long) = monitorDao.getLastScanDate(tenantId, monitorId, userId)

    override suspend fun countCompletedPages(monitorId: Long, userId: Long) = monitorDao.countCompletedPages(monitorId, userId)

    /**
     * The order here is userId, monitorId, tenantId, unlike countCompletedReports; it is forwarded
     * as is, so callers must follow it.
     */
    override suspend fun getSuccessfulScan(userId: Long, monitorId: Long, tenantId: Long) = monitorDao.getSuccessfulScan(userId, monitorId, tenantId)

    /**
     * The DAO is fetched on every call rather than cached; the !! throws when the holder has no
     * database.
     */
    private val monitorDao: MonitorDao
        get() = databaseHolder.database!!.monitorDao()

}
