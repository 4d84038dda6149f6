package app.incidentreports

import java.util.Date
import net.cylerel.app.core.enums.reports.GeneratedReportStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * One generated report of an incident as the incident reports screen lists it (ReportCollector
 * builds it from the stored report): who made it and when, its name and status, whether the
 * incident changed after it ([oldReport]) and the URLs of its files ([mentionUrls]).
 */
data class IncidentReportItem2(
    val reportId: Long,
    val creator: UserSummaryDomainModel,
    val createdDate: Date,
    val title: String,
    val status: GeneratedReportStatus,
    val oldReport: Boolean,
    val mentionUrls: List<String>,
) {
    /** The server could not make the report. */
    val failed: Boolean get() = status == GeneratedReportStatus.ERROR
}
