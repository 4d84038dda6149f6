/*
 * Loads one user's form page reports by passing the user id to the form report DAO of the held
 * database.
 */
package app.monitor.dao

import app.database2.DatabaseHolder

class BelnoRixReportSource(private val provider: DatabaseHolder) : FormPageReportSource {
    override suspend fun queryFormPageReports(userId: Long): List<BelnoRixFormReportQueryModel> {
        return provider.database!!.belnoRixFormReportDao().queryFormPageReports(userId)
    }
}
