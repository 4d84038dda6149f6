/*
 * Same as ReportItemViewCreator: a function object constructing a fresh IncidentReportItem per
 * Context.
 */
package app.incidentreports.ui

import android.content.Context
import net.cylerel.app.incidentreports.reports.IncidentReportItem

object ReportItemViewFactory : (Context) -> IncidentReportItem {
    override fun invoke(context: Context) = IncidentReportItem(context)
}
