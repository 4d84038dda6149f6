/*
 * Draws the add-sensor-to-monitors screen from the view model's state flow. The pick button opens
 * MonitorSearchDestination in selection mode, seeded with the monitor ids chosen so far. The top
 * bar's Add action calls addSensorToMonitors and is enabled by the state's canSubmit. Each listed
 * monitor then shows its own outcome, looked up in state.results by its id.
 */
package admin.monitors.addsensor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.monitor.edit.IncidentDetailsContentRecomposer
import app.monitor.edit.MonitorError
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.search.monitors.MonitorSearchDestination

/**
 * Adds a sensor to monitors (AddSensorToMonitorDestination): the sensor's name, the monitors
 * picked in the monitor picker (opened in selection mode with the ones picked so far), and Add on
 * the top bar, which adds the sensor to each; each monitor then shows whether it was added.
 */
@Composable
fun AddSensorToMonitorScreen(
    args: NavigationArgs.AddSensorToMonitorArgs,
    onBack: () -> Unit,
    onNavigate: (Screen) -> Unit,
    modifier: Modifier?,
    viewModel: AddSensorToMonitorViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen reads the latest state each time it comes back to the foreground.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A null modifier falls back to the plain Modifier.
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.add_sensor_to_monitors_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
                },
                actions = {
                    TextButton(onClick = viewModel::addSensorToMonitors, enabled = state.canSubmit) {
                        Text(stringResource(R.string.add_sensor_to_monitors_add))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // Until the state holds a sensor, the heading is empty.
            Text(state.sensor?.name.orEmpty(), style = MaterialTheme.typography.h6)
            // Disabled while isUpdating, so the monitor choice cannot change during an add.
            OutlinedButton(
                onClick = { onNavigate(MonitorSearchDestination(isSelectionMode = true, selectedMonitorIds = state.monitorIds)) },
                enabled = !state.isUpdating,
                modifier = Modifier.padding(vertical = 8.dp),
            ) { Text(stringResource(R.string.add_sensor_to_monitors_pick)) }
            LazyColumn {
                // Rows are keyed by monitorId so they keep their identity when the list changes;
                // the ids in state.monitors must be unique, because LazyColumn rejects duplicate
                // keys.
                items(state.monitors, key = { it.monitorId }) { monitor ->
                    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(monitor.name, modifier = Modifier.weight(1f))
                        // An IncidentDetailsContentRecomposer result shows the added text, a
                        // MonitorError shows the failed text in the error colour, and a monitor
                        // with no entry in results shows nothing.
                        when (state.results[monitor.monitorId]) {
                            is IncidentDetailsContentRecomposer -> Text(stringResource(R.string.add_sensor_to_monitors_added))
                            is MonitorError -> Text(stringResource(R.string.add_sensor_to_monitors_failed), color = MaterialTheme.colors.error)
                            null -> Unit
                        }
                    }
                }
            }
        }
    }
}
