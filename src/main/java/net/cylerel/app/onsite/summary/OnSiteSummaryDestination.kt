package net.cylerel.app.onsite.summary

import androidx.compose.runtime.Composable
import app.onsite.summary.OnSiteSummaryRoute
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The on-site summary of a monitor's period (deep link OnSiteDetails, the task lists' on-site
 * tasks): its zones, timeline and progress. The screens it links to that are not in the build yet
 * get no route.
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
            navigateToOnSiteAttendance = { _, _, _, _ -> },
            navigateToOnSiteAttendanceZone = { _, _, _, _ -> },
            navigateToEditMonitor = {},
            navigateToTaskComments = { _, _ -> },
            navigateToSensorDetails = {},
            navigateToUserProfile = {},
            onScanClick = {},
        )
    }
}
