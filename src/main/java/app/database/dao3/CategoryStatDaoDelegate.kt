/*
 * Forwards four per-user scan and form-report statistics to the current database's category-stat
 * DAO and returns each query's Flow unchanged.
 */
package app.database.dao3

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

class CategoryStatDaoDelegate(val dbHolder: DatabaseHolder) : MonitorStatsSource {
    /**
     * The database is read again from the holder on every call. `!!` throws NullPointerException
     * if the holder has no database yet.
     */
    override fun countFormReportsByUser(userId: Long): Flow<Int?> = dbHolder.database!!.categoryStatDao().countFormReportsByUser(userId)

    override fun averageOtherUsersScans(userId: Long): Flow<Int?> = dbHolder.database!!.categoryStatDao().averageOtherUsersScans(userId)

    override fun countScansByUser(userId: Long): Flow<Int?> = dbHolder.database!!.categoryStatDao().countScansByUser(userId)

    override fun averageOtherUsersFormReports(userId: Long): Flow<Int?> = dbHolder.database!!.categoryStatDao().averageOtherUsersFormReports(userId)
}
