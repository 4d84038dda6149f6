package net.cylerel.app.incidentreports.reports

import androidx.compose.runtime.Composable
import app.incidentreports.ui.IncidentReportScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The reports of one incident (by its server id): the first commit's incident reports screen
 * (IncidentReportScreen: its reports synced while shown, a new one asked for); back pops it.
 */
@Parcelize
data class IncidentReportsDestination(val incidentId: Long) : ParcelableScreen {

    override val key: String
        get() = "IncidentReportsDestination($incidentId)"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        IncidentReportScreen(
            args = NavigationArgs.ViewIncidentReportArgs(incidentId),
            navigateBack = { navigator.pop() },
        )
    }
}
