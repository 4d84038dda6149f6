/*
 * Fills the form page's lazy column. It adds a task summary row and a tab row, then the rows for
 * whichever tab the view state marks as selected. Progress rows are framed by the shared header
 * and footer items. Timeline rows receive their index and the whole list. Media items are grouped
 * two per row, and an empty-state item is added when there are none. The callbacks are passed
 * through to the row composables unchanged.
 */
package app.forms.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import app.torlavia.TorlaViaProgressDomainModel
import app.torlavia.TorlaViaTaskDetailsModel
import app.tasks.timeline.FormTaskMediaDomainModel
import app.tasks.timeline.TaskTimelineItem
import com.google.common.collect.ImmutableList
import net.cylerel.app.core.Theme

internal class TorlaViaContent(
    val viewState: TorlaViaViewState,
    val formPage: TorlaViaTaskDetailsModel,
    val progressItems: ImmutableList<TorlaViaProgressDomainModel>,
    val progressItemContent: (Any?, Any?, Any?) -> Unit,
    val onItemSelected: (Any?) -> Unit,
    val timelineItems: ImmutableList<TaskTimelineItem>,
    val timelineItemContent: (Any?, Any?, Any?) -> Unit,
    val mediaItems: ImmutableList<FormTaskMediaDomainModel>,
    val mediaItemContent: (Any?, Any?) -> Unit,
    val theme: Theme,
    val onToggleMedia: () -> Unit,
    val onToggleTimeline: () -> Unit,
    val headerContent: (Any?, Any?) -> Unit,
    val onToggleProgress: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The summary row and the tab row always come first, whichever tab is selected.
        lazyColumn.item {
            TaskSummaryItem(theme, formPage)
        }
        lazyColumn.item {
            TorlaViaTabs(
                onToggleMedia,
                onToggleTimeline,
                onToggleProgress,
                headerContent,
                viewState,
                formPage
            )
        }
        // The flags are tested in the order progress, timeline, media, so only the first set flag
        // is rendered. If none is set, only the summary and tabs appear.
        if (viewState.progressSelected) {
            lazyColumn.item(content = FormPageComposables.progressHeader)
            lazyColumn.items(progressItems) { progress ->
                ProgressListItem(progress, progressItemContent, formPage, onItemSelected)
            }
            lazyColumn.item(content = FormPageComposables.progressFooter)
        } else if (viewState.timelineSelected) {
            lazyColumn.itemsIndexed(timelineItems) { index, item ->
                TimelineListItem(index, item, timelineItems, timelineItemContent, formPage, onItemSelected)
            }
        } else if (viewState.mediaSelected) {
            // Media is laid out two items per row
            val mediaRows = mediaItems.chunked(2)
            // chunked(2) groups the items in pairs, so an odd count leaves a short last row. For
            // example, 5 items give rows of 2, 2 and 1.
            lazyColumn.items(mediaRows) { row ->
                MediaRow(row, mediaItemContent, mediaItems)
            }
            // An empty list produces no rows from chunked, so this item is the only content below
            // the tabs.
            if (mediaItems.isEmpty()) {
                lazyColumn.item(content = FormPageComposables.mediaEmptyItem)
            }
        }
    }
}
