package net.cylerel.app.incidentreports.allreports

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import cafe.adriel.voyager.navigator.Navigator

/**
 * All incident reports as AllIncidentReportsFragment shows them: the reports screen
 * (AllIncidentReportsDestination) in a navigator of the fragment's own, so an incident's reports
 * open within the fragment.
 */
@Composable
fun AllIncidentReportsContent(@Suppress("UNUSED_PARAMETER") fragment: Fragment) {
    Navigator(AllIncidentReportsDestination)
}
