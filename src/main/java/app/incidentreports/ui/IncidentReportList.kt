/*
 * Lays out the incident reports screen as one lazy column read straight from
 * IncidentDetailsRouteRecomposer: the request button, then status texts, then report rows grouped
 * as latest, pending, failed and old. ReportRow draws each report with its group's label and opens
 * its first file URL on tap. Taps go out through the two callbacks, so the list changes no state
 * itself.
 */
package app.incidentreports.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.incidentreports.IncidentReportItem2
import java.text.DateFormat
import net.cylerel.app.R

/**
 * The incident reports screen's list: a button asking for a new report (off while one is asked
 * for), the newest finished report, those being made, those that failed and, on demand, the older
 * finished ones. A report with a file opens it.
 */
@Composable
fun IncidentReportList(
    state: IncidentDetailsRouteRecomposer,
    onCreateIncidentReport: () -> Unit,
    onShowOtherReports: () -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        item {
            // Stays off while positiveButtonClicked is true, which blocks repeated requests from
            // further taps.
            Button(onClick = onCreateIncidentReport, enabled = !state.positiveButtonClicked) {
                Text(stringResource(R.string.incident_report_list_create_report))
            }
        }
        if (state.isLoadingReports) {
            item { Text(stringResource(R.string.incident_report_list_loading)) }
        }
        // Old reports count here too: with only old reports there is no empty text, just the
        // show-other button below.
        val none = state.mostRecentValidReport == null && state.currentlyPendingReports.isEmpty() &&
            state.errorReports.isEmpty() && state.oldReports.isEmpty()
        // The loading text and the empty text never show together; while loading, only the loading
        // text appears.
        if (!state.isLoadingReports && none) {
            item { Text(stringResource(R.string.incident_report_list_empty)) }
        }
        state.mostRecentValidReport?.let { report ->
            item { ReportRow(report, stringResource(R.string.incident_report_list_latest)) }
        }
        // Pending and failed rows carry their group's label, while the old rows further down get
        // none.
        items(state.currentlyPendingReports) { ReportRow(it, stringResource(R.string.incident_report_list_pending)) }
        items(state.errorReports) { ReportRow(it, stringResource(R.string.incident_report_list_failed)) }
        if (state.oldReports.isNotEmpty()) {
            item {
                // The label's number is the count of old reports, shown whether or not they are
                // expanded.
                TextButton(onClick = onShowOtherReports) {
                    Text(stringResource(R.string.incident_report_list_show_other, state.oldReports.size))
                }
            }
        }
        // Old reports appear only when the state's flag is set; the button above just reports the
        // tap.
        if (state.showOtherReports) {
            items(state.oldReports) { ReportRow(it, null) }
        }
    }
}

@Composable
private fun ReportRow(report: IncidentReportItem2, label: String?) {
    val context = LocalContext.current
    // Only the first URL is opened, and a report with no URLs gets a row that is not clickable.
    val url = report.mentionUrls.firstOrNull()
    // The !! in the click handler holds because clickable is disabled when url is null.
    Column(
        Modifier.fillMaxWidth()
            .clickable(enabled = url != null) { context.openUrl(url!!) }
            .padding(vertical = 8.dp),
    ) {
        label?.let { Text(it) }
        Text(report.title)
        // Medium-length date with a short time, formatted for the device's default locale.
        Text(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(report.createdDate))
    }
}
