/*
 * Implements PeriodDao by forwarding every call to the period dao of the holder's database, which
 * getDao fetches on each call.
 */
package app.monitor.db

import app.database2.DatabaseHolder

class PeriodDaoDelegate(val holder: DatabaseHolder): PeriodDao {
    override suspend fun findPeriodByFormReportId(formReportId: Long) = getDao().findPeriodByFormReportId(formReportId)

    override suspend fun periodExists(periodId: Long) = getDao().periodExists(periodId)

    override suspend fun findActivePeriodsBySensor(sensorId: Long) = getDao().findActivePeriodsBySensor(sensorId)

    override suspend fun findLatestPeriodForMonitor(monitorId: Long) = getDao().findLatestPeriodForMonitor(monitorId)

    override suspend fun findPeriodById(periodId: Long) = getDao().findPeriodById(periodId)

    /**
     * This call does not suspend and returns the underlying observable directly, but getDao runs
     * now, so holder.db must already be set.
     */
    override fun observePeriodById(periodId: Long) = getDao().observePeriodById(periodId)

    /**
     * The dao is not cached, so each call uses the current holder.db, and a null value throws a
     * NullPointerException through the !!.
     */
    private fun getDao():PeriodDao{
        return holder.db!!.periodDao()
    }
}
