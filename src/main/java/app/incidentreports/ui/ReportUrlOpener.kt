/*
 * Callable that forwards a report URL to openUrl using the wrapped item's context.
 */
package app.incidentreports.ui

import net.cylerel.app.incidentreports.reports.IncidentReportItem

class ReportUrlOpener(private val item: IncidentReportItem) : (String) -> Unit {
    override operator fun invoke(reportUrl: String) {
        openUrl(item.context, reportUrl)
    }
}
