/*
 * Builds the statistics page and the pieces its sub-pages share. StatsScreen collects the
 * DataViewModel state and hands its stats to StatsScaffold, which draws the top bar and, once
 * stats are present, a scrolling column of content. Four classic Android chart views are embedded
 * through AndroidView, each rebound to the latest stats and wired to a navigation callback.
 * IncidentFigures and TaskFigures format the user's counts beside the group's through string
 * resources, one FigureRow per figure.
 */
package statsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.stats.domain.IncidentStat
import app.stats.domain.StatsDomainModel
import app.stats.domain.TaskStat
import data.DataViewModel
import net.cylerel.app.R
import net.cylerel.app.stats.IncidentPerformanceStatItem
import net.cylerel.app.stats.TaskPerformanceStatItem
import net.cylerel.app.stats.TeamIncidentsPerformanceItem
import net.cylerel.app.stats.TeamTasksPerformanceItem
import org.koin.androidx.compose.koinViewModel

/**
 * The statistics page (StatsDestination): the team's open incidents (with their categories), the user's incident and task
 * charts (each bar beside the other users' average), and the team's completed tasks; each opens its
 * own page.
 */
@Composable
fun StatsScreen(
    onBackClick: () -> Unit,
    onViewIncidentStats: () -> Unit,
    onViewTaskStats: () -> Unit,
    onViewTeamIncidentStats: () -> Unit,
    onViewTeamTaskStats: () -> Unit,
    viewModel: DataViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the screen is at least STARTED, so the page
    // picks up the latest state when it comes back.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The lambda receives stats that are already non-null, so the code inside needs no null
    // checks.
    StatsScaffold(state.stats, onBackClick) { stats ->
        Text(
            stringResource(R.string.stats_open_incidents, stats.numOpenIncidents),
            Modifier.fillMaxWidth().clickable(onClick = onViewTeamIncidentStats).padding(16.dp),
            style = MaterialTheme.typography.h6,
        )
        // factory creates the view once; update runs after that and on each later recomposition,
        // so bindData always gets the current stats. onRelease clears the view's adapter when it
        // leaves the composition.
        AndroidView(
            factory = { TeamIncidentsPerformanceItem(it) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            update = { it.bindData(stats.dalviRoStats, stats.numOpenIncidents, onViewTeamIncidentStats) },
            onRelease = { it.clearAdapter() },
        )
        // The fixed 200 dp height gives the chart a size inside the vertically scrolling column,
        // whose children get unbounded height.
        AndroidView(
            factory = { IncidentPerformanceStatItem(it) },
            modifier = Modifier.fillMaxWidth().height(200.dp).padding(16.dp),
            update = { it.bindStats(stats.incidentStats, onViewIncidentStats) },
        )
        AndroidView(
            factory = { TaskPerformanceStatItem(it) },
            modifier = Modifier.fillMaxWidth().height(200.dp).padding(16.dp),
            update = { it.bindStats(stats.taskStats, onViewTaskStats) },
        )
        // Only the view-stats callback is wired; the four other callbacks passed here do nothing.
        AndroidView(
            factory = { TeamTasksPerformanceItem(it) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            update = { it.bindStats(stats.teamTaskStats, onViewTeamTaskStats, {}, {}, {}, {}) },
        )
    }
}

/** The user's incidents opened, updated and closed, each beside the other users' average. */
@Composable
fun IncidentFigures(stat: IncidentStat) {
    // Each string takes two arguments: the user's count first, then the group's.
    FigureRow(stringResource(R.string.stats_incidents_opened, stat.userOpenedIncidents, stat.groupOpenedIncidents))
    FigureRow(stringResource(R.string.stats_incidents_updated, stat.userUpdatedIncidents, stat.groupUpdatedIncidents))
    FigureRow(stringResource(R.string.stats_incidents_closed, stat.userClosedIncidents, stat.groupClosedIncidents))
}

/** The user's scans and forms, each beside the other users' average. */
@Composable
fun TaskFigures(stat: TaskStat) {
    // Same argument order as the incident figures: the user's value, then the group's.
    FigureRow(stringResource(R.string.stats_task_scans, stat.userScans, stat.groupScans))
    FigureRow(stringResource(R.string.stats_task_forms, stat.userFormCompletions, stat.groupFormCompletions))
}

/** One figure of a statistics page. */
@Composable
fun FigureRow(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp))
}

/**
 * The statistics pages' frame: the title with a back arrow, and below it the page's content once
 * the figures ([stats]) are loaded.
 */
@Composable
fun StatsScaffold(stats: StatsDomainModel?, onBackClick: () -> Unit, content: @Composable (StatsDomainModel) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.stats_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(painterResource(R.drawable.ic_arrow_back), null)
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            // Nothing below the bar is drawn while stats is null, so the page stays blank until
            // the figures load.
            if (stats != null) content(stats)
        }
    }
}
