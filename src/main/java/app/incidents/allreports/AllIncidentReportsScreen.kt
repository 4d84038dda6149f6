/*
 * Shows stored incident reports grouped by incident and ties the view model's server sync to the
 * screen's lifecycle. Screen collects the view model's state, registers a start/stop observer and
 * hands the state to Content. Content draws one clickable row per group and passes that group's
 * incident id out.
 */
package app.incidents.allreports

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The list of all stored incident reports, one row per incident (its name, location and number of
 * reports); a row opens that incident's reports. While the screen is started its view model syncs
 * the reports with the server.
 */
object AllIncidentReportsScreen {

    @Composable
    @JvmStatic
    fun Screen(onOpenIncidentReports: (Long) -> Unit, modifier: Modifier, viewModel: MediaViewerEffect) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on lifecycle and view model, so a new owner or a new view model replaces the
        // observer. onDispose removes it, so no sync call outlives the screen.
        DisposableEffect(lifecycle, viewModel) {
            // startSync runs on start and stopSync on stop, so the sync job is cancelled whenever
            // the screen leaves the started state.
            val observer = LifecycleStartStopObserver({ viewModel.startSync() }, { viewModel.stopSync() })
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        Content(state, onOpenIncidentReports, modifier)
    }

    @Composable
    @JvmStatic
    fun Content(state: AllIncidentReportsViewState, onOpenIncidentReports: (Long) -> Unit, modifier: Modifier) {
        LazyColumn(modifier) {
            // Rows are drawn in the state's order with no item key.
            items(state.reports) { report ->
                Column(Modifier.fillMaxWidth().clickable { onOpenIncidentReports(report.incidentId) }.padding(16.dp)) {
                    // A missing name shows an empty line, a missing location drops its line, and
                    // the count is printed as the bare number.
                    Text(report.incidentName ?: "")
                    report.incidentLocation?.let { Text(it) }
                    Text("${report.numReports}")
                }
            }
        }
    }
}
