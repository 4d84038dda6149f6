package net.cylerel.app.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.stats.domain.StatsDomainModel
import data.DataViewModel
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import net.cylerel.app.R
import net.cylerel.app.ParcelableScreen
import org.koin.androidx.compose.koinViewModel
import statsui.FigureRow
import statsui.IncidentFigures
import statsui.StatsScaffold
import statsui.TaskFigures

// The pages the statistics page opens (StatsDestination): one figure each, on its own page.

/** A page of the statistics' [content], read from the shared view model, with a back button. */
@Composable
private fun StatsPage(content: @Composable (StatsDomainModel) -> Unit) {
    val navigator = LocalNavigator.currentOrThrow
    val state by koinViewModel<DataViewModel>().state.collectAsStateWithLifecycle()
    StatsScaffold(state.stats, onBackClick = { navigator.pop() }, content = content)
}

/** The user's incidents opened, updated and closed beside the other users' average. */
@Parcelize
data object IncidentStatsDestination : ParcelableScreen {
    override val key: String get() = "IncidentStatsDestination"

    @Composable
    override fun Content() {
        StatsPage { stats ->
            IncidentFigures(stats.incidentStats)
        }
    }
}

/** The user's scans and forms beside the other users' average. */
@Parcelize
data object TaskStatsDestination : ParcelableScreen {
    override val key: String get() = "TaskStatsDestination"

    @Composable
    override fun Content() {
        StatsPage { stats ->
            TaskFigures(stats.taskStats)
        }
    }
}

/** The team's open incidents and the incidents per category. */
@Parcelize
data object TeamIncidentStatsDestination : ParcelableScreen {
    override val key: String get() = "TeamIncidentStatsDestination"

    @Composable
    override fun Content() {
        StatsPage { stats ->
            FigureRow(stringResource(R.string.stats_open_incidents, stats.numOpenIncidents))
            stats.dalviRoStats.forEach { FigureRow("${it.categoryName.orEmpty()}: ${it.numIncidents}") }
        }
    }
}

/** The team's task results of the last day: completed, missed, missed again, missed completely. */
@Parcelize
data object TeamTaskStatsDestination : ParcelableScreen {
    override val key: String get() = "TeamTaskStatsDestination"

    @Composable
    override fun Content() {
        StatsPage { stats ->
            val team = stats.teamTaskStats
            FigureRow(stringResource(R.string.stats_team_result, stringResource(R.string.stats_completed), (team.completedRatio * 100).roundToInt()))
            FigureRow(stringResource(R.string.stats_team_result, stringResource(R.string.stats_missed), (team.missedRatio * 100).roundToInt()))
            FigureRow(stringResource(R.string.stats_team_result, stringResource(R.string.stats_consecutively_missed), (team.consecutivelyMissedRatio * 100).roundToInt()))
            FigureRow(stringResource(R.string.stats_team_result, stringResource(R.string.stats_completely_missed), (team.completelyMissedRatio * 100).roundToInt()))
        }
    }
}

