package net.cylerel.app.sensordetails

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen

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
        SensorOverviewScreen(sensorUuid = sensorUuid, sensorId = sensorId, navigateBack = { navigator.pop() })
    }
}
