/*
 * Forwards ScanDao lookups, both one-off and observed, to the periodScanDao of the holder's
 * database, which must be non-null at call time.
 */
package app.monitor.db

import app.database2.DatabaseHolder

class PeriodScanDaoDelegate(private val holder: DatabaseHolder) : ScanDao {
    override suspend fun findScansForPeriod(periodId: Long) = holder.db!!.periodScanDao().findScansForPeriod(periodId)

    override fun observeScansForPeriod(periodId: Long) = holder.db!!.periodScanDao().observeScansForPeriod(periodId)
}
