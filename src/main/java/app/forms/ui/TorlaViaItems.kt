package app.forms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.tasks.timeline.FormTaskMediaDomainModel
import app.tasks.timeline.TaskTimelineItem
import app.tasks.timeline.TaskTimelineTorlaVia
import app.torlavia.TorlaViaProgressDomainModel
import app.torlavia.TorlaViaTaskDetailsModel
import formbypagedetail.PeriodSummary
import formbypagedetail.TaskTabRow
import formbypagedetail.dateTime
import formbypagedetail.timelineText
import net.cylerel.app.R
import net.cylerel.app.core.Theme

// The rows TorlaViaContent lays out (written: the first commit calls them, no file of it has them).

/** The task's period: when it ends or how it ended, done of expected, its KPI. */
@Composable
internal fun TaskSummaryItem(@Suppress("UNUSED_PARAMETER") theme: Theme, formPage: TorlaViaTaskDetailsModel) {
    Column(Modifier.padding(horizontal = 16.dp)) { PeriodSummary(formPage) }
}

/**
 * The header (a composable lambda in its lowered form: composer, changed) above the three tabs;
 * a tab's tap calls its toggle.
 */
@Composable
internal fun TorlaViaTabs(
    onToggleMedia: () -> Unit,
    onToggleTimeline: () -> Unit,
    onToggleProgress: () -> Unit,
    headerContent: (Any?, Any?) -> Unit,
    viewState: TorlaViaViewState,
    @Suppress("UNUSED_PARAMETER") formPage: TorlaViaTaskDetailsModel,
) {
    headerContent(currentComposer, 0)
    val selected = when {
        viewState.progressSelected -> 0
        viewState.timelineSelected -> 1
        else -> 2
    }
    TaskTabRow(selected, onToggleProgress, onToggleTimeline, onToggleMedia)
}

/** A form page of the period and when it was filled; a tap hands monitor, period and page on. */
@Composable
internal fun ProgressListItem(
    progress: TorlaViaProgressDomainModel,
    progressItemContent: (Any?, Any?, Any?) -> Unit,
    formPage: TorlaViaTaskDetailsModel,
    @Suppress("UNUSED_PARAMETER") onItemSelected: (Any?) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth()
            .clickable { progressItemContent(formPage.monitorId, formPage.periodId, progress) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(progress.formPageTitle.orEmpty(), style = MaterialTheme.typography.subtitle1)
        val filled = progress.reportClientDate
        Text(
            if (filled == null) stringResource(R.string.task_details_page_not_filled)
            else stringResource(R.string.task_details_page_filled, dateTime(filled)),
            style = MaterialTheme.typography.caption,
        )
    }
}

/** A point of the period's timeline; a page report's tap hands monitor, period and entry on. */
@Composable
internal fun TimelineListItem(
    @Suppress("UNUSED_PARAMETER") index: Int,
    item: TaskTimelineItem,
    @Suppress("UNUSED_PARAMETER") timelineItems: List<TaskTimelineItem>,
    timelineItemContent: (Any?, Any?, Any?) -> Unit,
    formPage: TorlaViaTaskDetailsModel,
    @Suppress("UNUSED_PARAMETER") onItemSelected: (Any?) -> Unit,
) {
    val text = timelineText(item)
    var modifier: Modifier = Modifier.fillMaxWidth()
    if (item is TaskTimelineTorlaVia) {
        modifier = modifier.clickable { timelineItemContent(formPage.monitorId, formPage.periodId, item) }
    }
    Text(text, modifier.padding(horizontal = 16.dp, vertical = 6.dp), style = MaterialTheme.typography.body2)
}

/**
 * A row of up to two photos of the period's reports, drawn by the first commit's media row view
 * (MediaItemFactory, cleared by MediaItemRefresher and MediaItemUpdater); a tap hands the photo and
 * all of them on.
 */
@Composable
internal fun MediaRow(
    row: List<FormTaskMediaDomainModel>,
    mediaItemContent: (Any?, Any?) -> Unit,
    mediaItems: List<FormTaskMediaDomainModel>,
) {
    AndroidView(
        factory = MediaItemFactory,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        onReset = MediaItemRefresher,
        onRelease = MediaItemUpdater,
        update = { it.bind(row, mediaItemContent, mediaItems) },
    )
}
