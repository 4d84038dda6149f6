package net.cylerel.app.onsite.attendance

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.sensordetails.SensorDetailsDestination
import onsite.attendance.OnSiteAttendanceScreen

/**
 * The attendance of a monitor's period (from the on-site summary): its sensors with their status,
 * filtered by status, zone account or sensor account; a sensor opens its details.
 */
@Parcelize
data class OnSiteAttendanceDestination(
    val monitorId: Long,
    val periodId: Long,
    val entryStatus: OnSiteEntryStatus,
    val zoneAccountId: Long?,
    val sensorAccountId: Long?,
) : ParcelableScreen {

    override val key: String get() = "OnSiteAttendanceDestination $monitorId $periodId $entryStatus $zoneAccountId $sensorAccountId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        OnSiteAttendanceScreen(
            args = NavigationArgs.OnSiteAttendanceArgs(monitorId, periodId, entryStatus, zoneAccountId, sensorAccountId),
            navigateBack = { navigator.pop() },
            navigateToSensorDetails = { id -> navigator.push(SensorDetailsDestination(null, id)) },
        )
    }
}
