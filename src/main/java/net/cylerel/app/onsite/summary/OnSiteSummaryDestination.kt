package net.cylerel.app.onsite.summary

import net.cylerel.app.userprofile.rememberOpenUserProfile
import androidx.compose.runtime.Composable
import app.onsite.summary.OnSiteSummaryRoute
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.admin.monitors.EditMonitorDestination
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.onsite.attendance.OnSiteAttendanceDestination
import net.cylerel.app.sensordetails.SensorDetailsDestination
import net.cylerel.app.tasks.comments.TaskCommentsDestination

/**
 * The on-site summary of a monitor's period (deep link OnSiteDetails, the task lists' on-site
 * tasks): its zones, timeline and progress; its sensors open their details; Scan starts a scan of
 * the next tag read. The screens it links to that are not in the build yet get no route.
 */
@Parcelize
data class OnSiteSummaryDestination(
    val monitorId: Long,
    val periodId: Long,
) : ParcelableScreen {

    override val key: String get() = "OnSiteSummaryDestination $monitorId $periodId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        OnSiteSummaryRoute(
            args = NavigationArgs.OnSiteSummaryArgs(monitorId, periodId),
            navigateBack = { navigator.pop() },
            navigateToOnSiteAttendance = { period, status, zone, sensor -> navigator.push(attendance(period, status, zone, sensor)) },
            navigateToOnSiteAttendanceZone = { period, status, zone, sensor -> navigator.push(attendance(period, status, zone, sensor)) },
            navigateToEditMonitor = { id -> navigator.push(EditMonitorDestination(id.toLongOrNull() ?: monitorId)) },
            navigateToTaskComments = { monitor, period -> navigator.push(TaskCommentsDestination(monitor.toLongOrNull() ?: monitorId, period.toLongOrNull() ?: periodId)) },
            navigateToSensorDetails = { id -> navigator.push(SensorDetailsDestination(null, id.toLong())) },
            navigateToUserProfile = rememberOpenUserProfile(navigator),
            onScanClick = app.zenrevo.ScanManager::startScan,
        )
    }

    /** The zones tab's attendance links carry the period, the entry status and the zone and sensor account ("" for none). */
    private fun attendance(period: String, status: String, zone: String, sensor: String) = OnSiteAttendanceDestination(
        monitorId, period.toLongOrNull() ?: periodId, OnSiteEntryStatus.valueOf(status), zone.toLongOrNull(), sensor.toLongOrNull(),
    )
}
