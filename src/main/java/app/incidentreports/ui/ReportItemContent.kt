/*
 * Composable embedding a full-size IncidentReportItem from ReportItemViewFactory and handing it,
 * with the given viewModel, to bindItem on update.
 */
package app.incidentreports.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ReportItemContent(viewModel: IncidentDetailsRouteRecomposer) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = ReportItemViewFactory,
        update = { bindItem(it, viewModel) }
    )
}
