package net.cylerel.app.sensordetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sensor2.SensorDao
import app.sensor2.SensorSummaryQueryModel
import net.cylerel.app.R
import org.koin.compose.koinInject

/**
 * The sensor overview: the stored sensor (by uuid, or by server id when the uuid is null), its
 * type and status, description and location, its NFC serial or beacon ids, and whether it is an
 * on-site access point. It follows the stored row, so a synced change shows at once. The top bar
 * opens the sensor's editor ([navigateToEdit]: a beacon's or a tag's) and adds it to monitors.
 */
@Composable
fun SensorOverviewScreen(
    sensorUuid: String? = null,
    sensorId: Long = 0L,
    navigateBack: () -> Unit = {},
    navigateToEdit: (SensorSummaryQueryModel) -> Unit = {},
    navigateToAddToMonitors: (String) -> Unit = {},
    sensorDao: SensorDao = koinInject(),
) {
    val sensor by remember(sensorUuid, sensorId) { sensorDao.findSensorByUuid(sensorUuid, sensorId) }.collectAsState(null)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(sensor?.name.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = navigateBack) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.onsite_back)) }
                },
                actions = {
                    val current = sensor
                    val uuid = current?.uuid
                    if (current != null && uuid != null) {
                        TextButton(onClick = { navigateToAddToMonitors(uuid) }) { Text(stringResource(R.string.add_sensor_to_monitors_title)) }
                        IconButton(onClick = { navigateToEdit(current) }) { Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.sensor_edit)) }
                    }
                },
            )
        },
    ) { padding ->
        val current = sensor ?: return@Scaffold
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            Text("${current.type.name} · ${current.status.name}")
            current.description?.let { Text(it) }
            current.location?.let { Text(it) }
            current.serialNfc?.let { Text(stringResource(R.string.sensor_serial, it)) }
            if (current.majorBeaconId != null || current.minorBeaconId != null) {
                Text(stringResource(R.string.sensor_beacon_ids, current.beaconUuid.orEmpty(), "${current.majorBeaconId}", "${current.minorBeaconId}"))
            }
            if (current.onSiteAccessPoint) Text(stringResource(R.string.sensor_onsite_access_point))
        }
    }
}
