/*
 * Binds an IncidentReportModel into an IncidentReportItem view, supplying URL-open and share
 * callbacks tied to that view's context.
 */
package app.incidentreports.ui

import app.incidentreports.model.IncidentReportModel
import net.cylerel.app.incidentreports.reports.IncidentReportItem

class ReportItemBinder(private val source: IncidentReportModel): (IncidentReportItem) -> Unit {
    override fun invoke(view: IncidentReportItem) {
        val openUrl = ReportUrlOpener(view)
        // shareText takes headline before reportUrl, unlike this lambda.
        val onShare = { reportUrl: String, headline: String -> shareText(view.context, headline, reportUrl) }
        view.bind(source, openUrl, onShare)
    }
}
