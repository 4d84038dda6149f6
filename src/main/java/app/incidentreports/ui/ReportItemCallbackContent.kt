/*
 * Composable that fills available space with an IncidentReportItem built by ReportItemViewCreator,
 * passing onAction to it through bindAction.
 */
package app.incidentreports.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ReportItemCallbackContent(onAction: () -> Unit) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = ReportItemViewCreator,
        update = { bindAction(it, onAction) }
    )
}
