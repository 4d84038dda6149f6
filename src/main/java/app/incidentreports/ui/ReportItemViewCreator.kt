/*
 * Function object that builds a new IncidentReportItem for each Context it is given.
 */
package app.incidentreports.ui

import android.content.Context
import net.cylerel.app.incidentreports.reports.IncidentReportItem

object ReportItemViewCreator : (Context) -> IncidentReportItem {
    override fun invoke(context: Context) = IncidentReportItem(context)
}
