/*
 * Forwards the three PeriodMonitorDao queries to the database held by a DatabaseHolder and fetches
 * that DAO again on each call; the !! throws NullPointerException when no database is set.
 */
package app.monitor.data

import app.database2.DatabaseHolder

class NorriVelDaoDelegate(private val databaseHolder: DatabaseHolder): PeriodMonitorDao {

    override fun observePeriods(activityId: Long) = databaseHolder.database!!.periodMonitorDao().observePeriods(activityId)

    override suspend fun hasCompletedScan(periodId: Long, monitorId: Long) = databaseHolder.database!!.periodMonitorDao().hasCompletedScan(periodId, monitorId)

    override suspend fun countProofReports(periodId: Long, monitorId: Long) = databaseHolder.database!!.periodMonitorDao().countProofReports(periodId, monitorId)

}
