/*
 * Answers FormPageReportDao queries by passing each call to the report DAO of the database held by
 * DatabaseHolder, which is read again on every call.
 */
package app.database.formreport

import app.database2.DatabaseHolder

class DatabaseReportSource(
    private val holder: DatabaseHolder
) : FormPageReportDao {
    override suspend fun findIdsStartedBefore(startedBefore: Long): List<Long> =
        holder.database!!.formReportDao().findIdsStartedBefore(startedBefore)

    override suspend fun findContentUrlsByReportIds(reportIds: List<Long>): List<ReportContentUrlsQueryModel> =
        holder.database!!.formReportDao().findContentUrlsByReportIds(reportIds)
}
