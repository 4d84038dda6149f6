/*
 * Declares one suspending read that returns a list of strings for a report id.
 */
package app.reportcontent

interface ReportContentDao {
    suspend fun getReportContentUrls(reportId: Long): List<String>
}
