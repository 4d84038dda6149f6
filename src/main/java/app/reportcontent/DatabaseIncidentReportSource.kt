/*
 * Serves the URL rows of one generated report by passing its id to the URL report content DAO of
 * the held database.
 */
package app.reportcontent

import app.database2.DatabaseHolder

class DatabaseIncidentReportSource(
    private val databaseHolder: DatabaseHolder
) : ReportContentDao {

    override suspend fun getReportContentUrls(generatedReportId: Long): List<UrlReportContentQueryModel> {
        return databaseHolder.database!!.urlReportContentDao().getReportContentUrls(generatedReportId)
    }

}
