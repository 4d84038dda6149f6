/*
 * Forwards fetchLatestScanDate to the ScanDateQuery of the held database, which must be non-null
 * when it is called.
 */
package app.monitor.data

import app.database2.DatabaseHolder

class SensorDaoDelegate(private val databaseHolder: DatabaseHolder): ScanDateQuery {

    override suspend fun fetchLatestScanDate(monitorId: Long) = databaseHolder.database!!.scanDateQuery().fetchLatestScanDate(monitorId)

}
