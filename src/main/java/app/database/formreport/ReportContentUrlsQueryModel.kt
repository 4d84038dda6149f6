/*
 * Carries the content URL strings that findContentUrlsByReportIds returns, one list per result
 * row.
 */
package app.database.formreport

data class ReportContentUrlsQueryModel(
    val contentUrls: List<String>
)
