package net.cylerel.app.stats

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import statsui.StatsScreen

/**
 * The statistics page as the old fragment (DataFragment) shows it: back leaves the fragment; the
 * detail pages are Voyager destinations, which a fragment host has no navigator for.
 */
@Composable
fun DataContent(fragment: Fragment) {
    StatsScreen(
        onBackClick = { fragment.parentFragmentManager.popBackStack() },
        onViewIncidentStats = {},
        onViewTaskStats = {},
        onViewTeamIncidentStats = {},
        onViewTeamTaskStats = {},
    )
}
