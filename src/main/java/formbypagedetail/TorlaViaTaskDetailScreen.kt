package formbypagedetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import app.forms.ui.TorlaViaContent
import app.prefs.AppPreferences
import app.torlavia.TorlaViaProgressDomainModel
import com.google.common.collect.ImmutableList
import org.koin.compose.koinInject
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.forms.ui.SelectMediaAction
import app.forms.ui.SelectProgressAction
import app.forms.ui.SelectTimelineAction
import app.forms.ui.TorlaViaViewState
import app.tasks.timeline.TaskTimelineEnd
import app.tasks.timeline.TaskTimelineItem
import app.tasks.timeline.TaskTimelineStart
import app.tasks.timeline.TaskTimelineTorlaVia
import app.torlavia.TorlaViaTaskDetailsModel
import cafe.adriel.voyager.core.screen.Screen
import components.LoadingIndicator
import java.text.DateFormat
import java.util.Date
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.tasks.comments.TaskCommentsDestination
import taskitem.TaskPeriodProgress
import app.posts.createpost.ContentViewerArgs
import app.tasks.timeline.FormTaskMediaDomainModel
import net.cylerel.app.posts.createpost.AllMediaDestination

/**
 * The details of a form task filled page by page: its name (TaskDetailsFrame), then the first
 * commit's details list (app.forms.ui's TorlaViaContent): the period, the comments (a tap opens
 * them) and the form's pages to fill, the tabs, then the selected tab's rows: the form's pages
 * with when each was last filled in the period (a tap opens the page), the timeline (a page
 * report's tap opens its page), the media (a photo's tap opens the media viewer). The other
 * callbacks are the destination's ways out (incidents, media gallery, other periods) that these
 * parts do not take yet.
 */
@Composable
fun TorlaViaTaskDetailScreen(
    args: NavigationArgs.TaskDetailArgs,
    popBackStack: () -> Unit,
    @Suppress("UNUSED_PARAMETER") openIncident: (Long) -> Unit,
    openFormPage: (Long, Long) -> Unit,
    openPageForm: (Long, Long, Long) -> Unit,
    @Suppress("UNUSED_PARAMETER") openMediaGalleryWithTitle: (String, String, String) -> Unit,
    openTask: (Screen) -> Unit,
    @Suppress("UNUSED_PARAMETER") openTaskPeriod: (Long, Long) -> Unit,
    modifier: Modifier?,
    viewModel: TorlaViaTaskDetailViewModel,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val theme = koinInject<AppPreferences>().getSelectedTheme()
    val selectProgress = remember(viewModel) { SelectProgressAction(0, viewModel, TorlaViaTaskDetailViewModel::class.java, "selectProgress", "selectProgress()V", 0) }
    val selectTimeline = remember(viewModel) { SelectTimelineAction(0, viewModel, TorlaViaTaskDetailViewModel::class.java, "selectTimeline", "selectTimeline()V", 0) }
    val selectMedia = remember(viewModel) { SelectMediaAction(0, viewModel, TorlaViaTaskDetailViewModel::class.java, "selectMedia", "selectMedia()V", 0) }
    TaskDetailsFrame(state, popBackStack, modifier) { details ->
        // Above the tabs: the comments (a tap opens them) and the form's pages to fill.
        val header: @Composable () -> Unit = {
            Column(Modifier.padding(horizontal = 16.dp)) {
                Text(
                    pluralStringResource(R.plurals.task_item_comments, state.taskCommentCount, state.taskCommentCount),
                    Modifier.padding(vertical = 12.dp).clickable { openTask(TaskCommentsDestination(args.monitorId, state.periodId)) },
                    style = MaterialTheme.typography.body2,
                )
                Button(onClick = { openPageForm(details.formId, args.monitorId, details.periodId) }) {
                    Text(stringResource(R.string.task_details_fill_form))
                }
            }
        }
        // A composable lambda is, compiled, a function of the composer and the changed flags.
        @Suppress("UNCHECKED_CAST")
        val headerContent = header as (Any?, Any?) -> Unit
        // The first commit's details list: summary, tabs, then the selected tab's rows.
        LazyColumn(
            content = TorlaViaContent(
                viewState = state,
                formPage = details,
                progressItems = ImmutableList.copyOf(state.progress),
                progressItemContent = { _, _, progress -> openFormPage(details.formId, (progress as TorlaViaProgressDomainModel).formPageId) },
                // What a row's selection opens is in no file of the first commit; the rows don't call it.
                onItemSelected = {},
                timelineItems = ImmutableList.copyOf(state.timeline),
                timelineItemContent = { _, _, entry -> openFormPage(details.formId, (entry as TaskTimelineTorlaVia).pageId) },
                mediaItems = ImmutableList.copyOf(state.media),
                // A photo opens the media viewer on the period's photos, at the one tapped.
                mediaItemContent = { media, all ->
                    val photos = (all as List<*>).map { (it as FormTaskMediaDomainModel).content.url.orEmpty() }
                    openTask(AllMediaDestination(ContentViewerArgs(photos, all.indexOf(media))))
                },
                theme = theme,
                onToggleMedia = { selectMedia() },
                onToggleTimeline = { selectTimeline() },
                headerContent = headerContent,
                onToggleProgress = { selectProgress() },
            )
        )
    }
}

internal fun dateTime(date: Date): String = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date)

internal fun UserSummaryDomainModel.displayName(): String =
    (this as? UserSummary)?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }.orEmpty()

/**
 * The details' tabs: the kind's [progress], the period's timeline (its start, each page report
 * sent and who sent it, its end) and the photos of its reports. A tab's tap selects it through
 * the first commit's tab actions (app.forms.ui's Select*Action, bound to the view model).
 */
@Composable
internal fun TaskDetailsTabs(state: TorlaViaViewState, viewModel: TorlaViaTaskDetailViewModel, progress: @Composable () -> Unit) {
    val selectProgress = remember(viewModel) { SelectProgressAction(0, viewModel, TorlaViaTaskDetailViewModel::class.java, "selectProgress", "selectProgress()V", 0) }
    val selectTimeline = remember(viewModel) { SelectTimelineAction(0, viewModel, TorlaViaTaskDetailViewModel::class.java, "selectTimeline", "selectTimeline()V", 0) }
    val selectMedia = remember(viewModel) { SelectMediaAction(0, viewModel, TorlaViaTaskDetailViewModel::class.java, "selectMedia", "selectMedia()V", 0) }
    val selected = when {
        state.progressSelected -> 0
        state.timelineSelected -> 1
        else -> 2
    }
    TaskTabRow(selected, { selectProgress() }, { selectTimeline() }, { selectMedia() })
    when (selected) {
        0 -> progress()
        1 -> state.timeline.forEach { item ->
            Text(timelineText(item), Modifier.padding(vertical = 6.dp), style = MaterialTheme.typography.body2)
        }
        else -> {
            if (state.media.isEmpty()) {
                Text(stringResource(R.string.task_details_media_empty), style = MaterialTheme.typography.body2)
            }
            state.media.forEachIndexed { index, media ->
                Text(stringResource(R.string.task_details_media_item, index + 1, media.user.displayName()), Modifier.padding(vertical = 6.dp), style = MaterialTheme.typography.body2)
            }
        }
    }
}

/**
 * A task's details as its kinds share them: its name in the top bar, its period (when it ends or
 * how it ended, done of expected, KPI), its comments (a tap opens them), then the kind's own
 * [actions].
 */
@Composable
internal fun TaskDetailsScaffold(
    state: TorlaViaViewState,
    popBackStack: () -> Unit,
    openComments: () -> Unit,
    modifier: Modifier?,
    actions: @Composable (TorlaViaTaskDetailsModel) -> Unit,
) {
    TaskDetailsFrame(state, popBackStack, modifier) { details ->
        Column(Modifier.padding(16.dp)) {
            PeriodSummary(details)
            Text(
                pluralStringResource(R.plurals.task_item_comments, state.taskCommentCount, state.taskCommentCount),
                Modifier.padding(vertical = 12.dp).clickable(onClick = openComments),
                style = MaterialTheme.typography.body2,
            )
            actions(details)
        }
    }
}

/** The task's period: when it ends or how it ended, done of expected, its KPI. */
@Composable
internal fun PeriodSummary(details: TorlaViaTaskDetailsModel) {
    val period = details.period
    TaskPeriodProgress(period.endDate, period.status, period.done, period.expected, MaterialTheme.typography.body2)
    Text(stringResource(R.string.task_item_progress, period.done, period.expected), style = MaterialTheme.typography.body2)
    if (period.minimumKpi != 0) {
        Text(stringResource(R.string.task_item_kpi, period.minimumKpi), style = MaterialTheme.typography.body2)
    }
}

/** The three tabs of a task's details (progress, timeline, media), [selected] marked. */
@Composable
internal fun TaskTabRow(selected: Int, onProgress: () -> Unit, onTimeline: () -> Unit, onMedia: () -> Unit) {
    TabRow(selectedTabIndex = selected, Modifier.padding(vertical = 8.dp)) {
        Tab(selected == 0, onProgress, text = { Text(stringResource(R.string.task_details_tab_progress)) })
        Tab(selected == 1, onTimeline, text = { Text(stringResource(R.string.task_details_tab_timeline)) })
        Tab(selected == 2, onMedia, text = { Text(stringResource(R.string.task_details_tab_media)) })
    }
}

/** The text of a point of the period's timeline: its start, a page report and who sent it, its end. */
@Composable
internal fun timelineText(item: TaskTimelineItem): String = when (item) {
    is TaskTimelineStart -> stringResource(R.string.task_details_timeline_start, dateTime(item.date))
    is TaskTimelineEnd -> stringResource(R.string.task_details_timeline_end, dateTime(item.date))
    is TaskTimelineTorlaVia -> stringResource(R.string.task_details_timeline_report, item.formPageTitle.orEmpty(), item.user.displayName())
    else -> dateTime(item.date)
}

/** A task's details frame: its name in the top bar, a loading indicator or the loaded [content]. */
@Composable
internal fun TaskDetailsFrame(
    state: TorlaViaViewState,
    popBackStack: () -> Unit,
    modifier: Modifier?,
    content: @Composable (TorlaViaTaskDetailsModel) -> Unit,
) {
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text(state.formTitle) },
                navigationIcon = {
                    IconButton(onClick = popBackStack) {
                        Icon(Icons.Filled.ArrowBack, stringResource(R.string.task_comments_back))
                    }
                },
            )
        },
    ) { padding ->
        val details = state.taskDetails as? TorlaViaTaskDetailsModel
        Box(Modifier.padding(padding)) {
            when {
                state.loading -> LoadingIndicator(Modifier.padding(16.dp))
                details == null -> Text(stringResource(R.string.task_details_missing), Modifier.padding(16.dp), style = MaterialTheme.typography.body2)
                else -> content(details)
            }
        }
    }
}
