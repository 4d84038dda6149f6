package net.cylerel.app.incidentreports.reports

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.incidentreports.ui.IncidentReportScreen
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * An incident's reports as IncidentReportsFragment shows them (the screen IncidentReportsDestination
 * shows), for the incident whose server id is the fragment's "incidentId" argument; back leaves
 * the fragment.
 */
@Composable
fun IncidentReportsContent(fragment: Fragment) {
    IncidentReportScreen(
        args = NavigationArgs.ViewIncidentReportArgs(fragment.requireArguments().getLong("incidentId")),
        navigateBack = { fragment.parentFragmentManager.popBackStack() },
    )
}
