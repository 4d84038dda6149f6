package net.cylerel.app.stats

import navigation.push
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import statsui.StatsScreen

/**
 * The statistics page as the old fragment (DataFragment) shows it: back leaves the fragment; each
 * entry opens its detail page over it, as StatsDestination does.
 */
@Composable
fun DataContent(fragment: Fragment) {
    StatsScreen(
        onBackClick = { fragment.parentFragmentManager.popBackStack() },
        onViewIncidentStats = { push(fragment, IncidentStatsDestination) },
        onViewTaskStats = { push(fragment, TaskStatsDestination) },
        onViewTeamIncidentStats = { push(fragment, TeamIncidentStatsDestination) },
        onViewTeamTaskStats = { push(fragment, TeamTaskStatsDestination) },
    )
}
