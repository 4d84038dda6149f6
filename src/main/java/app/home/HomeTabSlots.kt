package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.viewinterop.AndroidView
import app.home.feed.FeedItem
import app.home.feed.HomeFeedFormModel
import app.home.feed.HomeFeedSensorModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.home.feed.HomeFeedTaskItem
import net.cylerel.app.tasks.taskdetails.formbysensor.FormByNorriVelDetailsDestination
import net.cylerel.app.tasks.taskdetails.sensor.NorriVelDetailsDestination
import net.cylerel.app.tasks.taskdetails.torlavia.TorlaViaTaskDetailsDestination
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.feed2.HomeFeedQueryModel
import app.feed3.IncidentFeedViewModel
import app.foregroundservice.MonitoringScreen
import app.incident.dao2.IncidentFeedRow
import net.cylerel.app.R
import net.cylerel.app.core.enums.HomeFeedType

// The three pages of the home pager (HomeScreen's homeTab, workTab and feedTab slots).

/** The home page: the foreground monitoring service's screen while its demo is on (a feature flag). */
@Composable
fun HomeTab(
    state: HomeViewState,
    viewModel: HomeViewModel,
    navigateToDeviceIssues: () -> Unit,
    navigateToUser: (String) -> Unit,
    navigateToPostDetails: (String) -> Unit,
) {
    if (state.showForegroundServiceDemo) {
        MonitoringScreen(theme = viewModel.sessionStore.getSelectedTheme())
    } else {
        Box(Modifier.fillMaxSize())
    }
}

/** The work page: the open incidents, latest update first; a row opens its incident. */
@Composable
fun WorkTab(
    items: LazyPagingItems<IncidentFeedRow>,
    viewModel: HomeViewModel,
    currentFilterCode: Int,
    navigateToDeviceIssues: () -> Unit,
    navigateToIncidentDetails: (String) -> Unit,
    navigateToIncidentFeed: () -> Unit,
    navigateToTaskDetails: (String) -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize()) {
        if (items.itemCount > 0) {
            item { Text(stringResource(R.string.work_incidents), Modifier.padding(12.dp)) }
        }
        items(items.itemCount) { index ->
            val row = items[index] ?: return@items
            FeedRow(row.name ?: "") { navigateToIncidentDetails(row.incidentUuid) }
        }
    }
}

/**
 * The feed page: the home feed, newest first; it loads again each time the feed is asked to
 * refresh (refreshTimestamp). An incident row opens its incident; a form report or sensor scan is a
 * task row. While the device has issues, a row above them opens the device issues.
 */
@Composable
fun FeedTab(
    viewModel: IncidentFeedViewModel,
    items: LazyPagingItems<HomeFeedQueryModel>,
    refreshTimestamp: Long,
    navigateToDeviceIssues: () -> Unit,
    navigateToNextEndingTask: (String) -> Unit,
    navigateToOpenTasks: () -> Unit,
    navigateToTaskDetails: (String) -> Unit,
    navigateToIncidentsToReview: () -> Unit,
    navigateToIncidentDetails: (String) -> Unit,
    navigateToMediaViewer: (String, Int) -> Unit,
    navigateToIncidentForm: (String) -> Unit,
) {
    LaunchedEffect(refreshTimestamp) {
        if (refreshTimestamp != 0L) items.refresh()
    }
    val deviceIssues by viewModel.deviceIssues.collectAsStateWithLifecycle()
    LazyColumn(Modifier.fillMaxSize()) {
        // The first commit's feed (FeedContent) puts its device issue row first while there are any.
        if (deviceIssues.isNotEmpty()) {
            item {
                TextButton(onClick = navigateToDeviceIssues, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.posts_device_issues))
                }
            }
        }
        items(items.itemCount) { index ->
            val row = items[index] ?: return@items
            val uuid = row.incidentUuid
            val title = when (row.feedType) {
                HomeFeedType.INCIDENT -> row.incidentTitle ?: row.incidentName
                HomeFeedType.FORM -> row.formName ?: row.monitorName
                else -> row.monitorName
            }
            if (row.feedType == HomeFeedType.FORM || row.feedType == HomeFeedType.SENSOR_SCAN) {
                TaskRow(viewModel, row)
            } else {
                FeedRow(title ?: "") {
                    if (row.feedType == HomeFeedType.INCIDENT && uuid != null) navigateToIncidentDetails(uuid)
                }
            }
        }
    }
}

/**
 * A form report or sensor scan: the first commit's task row (HomeFeedTaskItem). A tap opens the
 * task's details as StateNavigationHandler's feed case does: a sensor task, a form by sensor
 * (BY_ASSIGNED_SENSORS) or a form page by page.
 */
@Composable
private fun TaskRow(viewModel: IncidentFeedViewModel, row: HomeFeedQueryModel) {
    val navigator = LocalNavigator.currentOrThrow
    val item by produceState<FeedItem?>(null, row) { value = viewModel.taskItem(row) }
    val onTaskClick: (FeedItem) -> Unit = { task ->
        if (task is HomeFeedSensorModel) {
            navigator.push(NorriVelDetailsDestination(task.taskId, task.occurrenceId))
        } else if (task is HomeFeedFormModel) {
            when (task.formType.ordinal) {
                2 -> navigator.push(FormByNorriVelDetailsDestination(task.taskId, task.occurrenceId))
                else -> navigator.push(TorlaViaTaskDetailsDestination(task.taskId, task.occurrenceId))
            }
        }
    }
    val task = item ?: return
    AndroidView(
        factory = { HomeFeedTaskItem(it) },
        modifier = Modifier.fillMaxWidth(),
        onReset = { it.reset() },
        update = { it.bind(onTaskClick, task) },
    )
}

@Composable
private fun FeedRow(title: String, onClick: () -> Unit) {
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp))
}
