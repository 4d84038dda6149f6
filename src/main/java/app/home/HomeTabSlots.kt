package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.compose.AsyncImageView
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import lg.WorkTaskDomainModel
import work.WorkContent
import work.WorkViewState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.viewinterop.AndroidView
import app.home.feed.FeedItem
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.home.feed.HomeFeedTaskItem
import app.forms.formpages.StateNavigationHandler
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.feed2.HomeFeedQueryModel
import app.feed3.IncidentAttachments
import app.feed3.IncidentFeedViewModel
import app.foregroundservice.MonitoringScreen
import app.incident.dao2.IncidentFeedRow
import net.cylerel.app.R
import net.cylerel.app.core.enums.HomeFeedType
import net.cylerel.app.home.feed.NextTaskItemView
import androidx.compose.runtime.currentComposer
import app.feed3.FeedFooterItem
import app.feed3.FeedSectionItem
import app.feed3.RetryItem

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
        app.posts.ui.FeedScreen(navigateToDeviceIssues, navigateToUser, navigateToPostDetails)
    }
}

/**
 * The work page: the first commit's work list (WorkContent): the latest open incidents, each opening
 * its incident, and below them all incidents. It draws no schedule, so it is handed an empty one.
 */
@Composable
fun WorkTab(
    state: WorkViewState,
    viewModel: HomeViewModel,
    currentFilterCode: Int,
    navigateToDeviceIssues: () -> Unit,
    navigateToIncidentDetails: (String) -> Unit,
    navigateToIncidentFeed: () -> Unit,
    navigateToTaskDetails: (String) -> Unit,
) {
    val schedule = remember { flowOf(PagingData.empty<WorkTaskDomainModel>()) }.collectAsLazyPagingItems()
    WorkContent(
        schedule, state, viewModel.sessionStore.getSelectedTheme(), navigateToDeviceIssues,
        navigateToIncidentDetails, navigateToIncidentDetails, navigateToIncidentFeed,
        { task -> navigateToTaskDetails(task.periodId.toString()) },
    )
}

/**
 * The feed page: the home feed, newest first; it loads again each time the feed is asked to
 * refresh (refreshTimestamp). An incident row opens its incident; under it, its entry's photos open
 * the incident's media at that one and its form reports open the report (AttachmentRows). A form
 * report or sensor scan is a task row. Above them, in the order of the first commit's feed
 * (FeedContent), its items: while the device has issues, a banner that opens the device issues
 * (RetryItem); the next task to end (NextTaskItemView, opening its details by its period); the open
 * tasks (FeedSectionItem) and the incidents to review (FeedFooterItem).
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
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val reviewedAt by viewModel.incidentsReviewedAt.collectAsStateWithLifecycle()
    LazyColumn(Modifier.fillMaxSize()) {
        // The first commit's feed (FeedContent) puts its device issue row first while there are any.
        if (state.deviceIssues.isNotEmpty()) {
            item { RetryItem(navigateToDeviceIssues).invoke(this, currentComposer, 0) }
        }
        state.nextEndingTask?.let { task ->
            item {
                AndroidView(factory = { NextTaskItemView(it) }, modifier = Modifier.fillMaxWidth(),
                    update = { it.bind({ next -> navigateToNextEndingTask(next.periodId.toString()) }, task) })
            }
        }
        item { FeedSectionItem(state, navigateToOpenTasks).invoke(this, currentComposer, 0) }
        item {
            FeedFooterItem(reviewedAt, state, navigateToIncidentsToReview, viewModel::markIncidentsReviewed)
                .invoke(this, currentComposer, 0)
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
                Column {
                    FeedRow(title ?: "") {
                        if (row.feedType == HomeFeedType.INCIDENT && uuid != null) navigateToIncidentDetails(uuid)
                    }
                    if (row.feedType == HomeFeedType.INCIDENT && uuid != null) {
                        AttachmentRows(viewModel, row, { navigateToMediaViewer(uuid, it) }, navigateToIncidentForm)
                    }
                }
            }
        }
    }
}

/**
 * A form report or sensor scan: the first commit's task row (HomeFeedTaskItem). A tap opens the
 * task's details (StateNavigationHandler's feed case): a sensor task, a form by sensor
 * (BY_ASSIGNED_SENSORS) or a form page by page.
 */
@Composable
private fun TaskRow(viewModel: IncidentFeedViewModel, row: HomeFeedQueryModel) {
    val navigator = LocalNavigator.currentOrThrow
    val item by produceState<FeedItem?>(null, row) { value = viewModel.taskItem(row) }
    val onTaskClick: (FeedItem) -> Unit = StateNavigationHandler(navigator, 1)
    val task = item ?: return
    AndroidView(
        factory = { HomeFeedTaskItem(it) },
        modifier = Modifier.fillMaxWidth(),
        onReset = { it.reset() },
        update = { it.bind(onTaskClick, task) },
    )
}

/**
 * What the incident row's entry holds, as the first commit's incident row (HomeFeedIncidentItem)
 * shows it: its photos or videos, a tap opening the incident's media at that one ([onMediaClick]
 * with its position), and its form reports, a tap opening the report ([onFormClick] with its event).
 */
@Composable
private fun AttachmentRows(
    viewModel: IncidentFeedViewModel,
    row: HomeFeedQueryModel,
    onMediaClick: (Int) -> Unit,
    onFormClick: (String) -> Unit,
) {
    val attachments by produceState<IncidentAttachments?>(null, row) { value = viewModel.incidentAttachments(row) }
    val entry = attachments ?: return
    Row(Modifier.padding(horizontal = 16.dp)) {
        entry.media.forEachIndexed { index, (url, position) ->
            val description = stringResource(R.string.home_feed_incident_media, index + 1)
            AsyncImageView.asyncImage(url, Modifier.size(72.dp).padding(end = 4.dp)
                .semantics { contentDescription = description }.clickable { onMediaClick(position) })
        }
    }
    entry.forms.forEach { form -> FeedRow(form.formName ?: form.monitorName.orEmpty()) { onFormClick(form.eventUuid) } }
}

@Composable
private fun FeedRow(title: String, onClick: () -> Unit) {
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp))
}
