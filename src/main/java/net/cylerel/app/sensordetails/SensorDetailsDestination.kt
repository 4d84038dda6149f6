package net.cylerel.app.sensordetails

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.admin.monitors.addsensor.AddSensorToMonitorDestination
import net.cylerel.app.admin.sensors.EditBeaconDestination
import net.cylerel.app.admin.sensors.EditTagDestination
import net.cylerel.app.core.enums.configuration.sensor.SensorType

/**
 * A sensor's details (deep link SensorDetails, the on-site screens' sensors, a form page's proof
 * sensor): found by its uuid, or by its server id when the uuid is null.
 */
@Parcelize
data class SensorDetailsDestination(
    val sensorUuid: String?,
    val sensorId: Long,
) : ParcelableScreen {

    override val key: String get() = "SensorDetailsDestination $sensorUuid $sensorId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        SensorOverviewScreen(
            sensorUuid = sensorUuid,
            sensorId = sensorId,
            navigateBack = { navigator.pop() },
            // A beacon opens the beacon's editor, any other sensor the tag's.
            navigateToEdit = { sensor ->
                val uuid = sensor.uuid ?: return@SensorOverviewScreen
                navigator.push(if (sensor.type == SensorType.BEACON) EditBeaconDestination(uuid) else EditTagDestination(uuid))
            },
            navigateToAddToMonitors = { uuid -> navigator.push(AddSensorToMonitorDestination(uuid)) },
        )
    }
}
