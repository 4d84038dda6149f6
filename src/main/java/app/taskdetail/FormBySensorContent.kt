/*
 * Builds the task detail lazy list. invoke always adds a header item and a tab bar item, then one
 * section chosen from the three selection flags in state. Constructor callbacks are forwarded
 * unchanged into the item content lambdas, so click routing is fixed when this object is created.
 * List lengths are read from pages, timelineItems and mediaItems each time invoke runs.
 */
package app.taskdetail

import androidx.compose.foundation.lazy.LazyListScope
import app.sensor.formprogress.FormBySensorProgressDomainModel
import app.sensor.formprogress.TaskDetailsUiModel
import app.tasks.timeline.FormTaskMediaDomainModel
import app.tasks.timeline.TaskTimelineFormBySensor
import app.tasks.timeline.TaskTimelineItem
import com.google.common.collect.q_2
import itemtypes.IndexedItemType
import listtypes.ItemKeyFactory
import net.cylerel.app.core.Theme
import net.cylerel.app.core.features.ContentDomainModel
import V0.b_2

/**
 * Implementing Function1 lets an instance be passed directly wherever a (LazyListScope) -> Unit
 * list builder is expected.
 */
class FormBySensorContent constructor(
    val state: FormBySensorViewState,
    val pages: q_2<FormBySensorProgressDomainModel>,
    val taskDetails: TaskDetailsUiModel?,
    val onPageClick: (FormBySensorProgressDomainModel) -> Unit,
    val onTimelineClick: (monitorId: Long, periodId: Long, TaskTimelineFormBySensor) -> Unit,
    val onProgressClick: (FormBySensorProgressDomainModel) -> Unit,
    val timelineItems: q_2<TaskTimelineItem>,
    val onTimelineItemClick: (monitorId: Long, periodId: Long, TaskTimelineItem) -> Unit,
    val mediaItems: q_2<FormTaskMediaDomainModel>,
    val onMediaClick: (List<FormTaskMediaDomainModel>, ContentDomainModel) -> Unit,
    val theme: Theme,
    val onShowTimeline: () -> Unit,
    val onShowProgress: () -> Unit,
    val onShowMedia: () -> Unit,
    val onShowAll: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            content = b_2(-756589299, true, TaskHeaderItem(theme, taskDetails))
        )
        lazyListScope.item(
            content = b_2(
                2103761860,
                true,
                TabBarItemsContent(
                    state = state,
                    onShowTimeline = onShowTimeline,
                    onShowProgress = onShowProgress,
                    onShowMedia = onShowMedia,
                    onShowAll = onShowAll
                )
            )
        )
        // The flags are checked in the order progress, timeline, media, so progress wins if more
        // than one is true. If none is true, only the header and tab bar appear. Each
        // Select*Action sets exactly one flag.
        if(state.progressSelected) {
            lazyListScope.item(content = FormBySensorComposables.TimelineItemLambda)
            val formPagesSize = pages.size
            lazyListScope.items(
                count = formPagesSize,
                key = null,
                contentType = ItemKeyFactory(PageDefaultType, pages, 1),
                itemContent = b_2(
                    -632812321,
                    true,
                    FormPagesContent(pages, taskDetails, onTimelineClick, onPageClick, onProgressClick)
                )
            )
            lazyListScope.item(content = FormBySensorComposables.MediaItemLambda)
        } else if(state.timelineSelected) {
            val timelineSize = timelineItems.size
            lazyListScope.items(
                count = timelineSize,
                key = null,
                contentType = IndexedItemType(timelineItems, 2),
                itemContent = b_2(
                    -1091073711,
                    true,
                    TimelineEntryComposable(timelineItems, timelineItems, onTimelineItemClick, taskDetails, onProgressClick)
                )
            )
        } else if(state.mediaSelected) {
            // Media is laid out two per row. Five items chunk into [2, 2, 1], giving three rows;
            // an empty list gives zero rows.
            val mediaChunks = mediaItems.chunked(2)
            val mediasSize = mediaChunks.size
            lazyListScope.items(
                count = mediasSize,
                key = null,
                contentType = MediaChunkType(MediaChunkDefaultType, mediaChunks),
                itemContent = b_2(
                    -632812321,
                    true,
                    DatabaseHolder(mediaChunks, onMediaClick, mediaItems)
                )
            )

            // With zero media rows, ProgressItemLambda becomes the only item below the tab bar.
            if (mediaItems.isEmpty())
                lazyListScope.item(content = FormBySensorComposables.ProgressItemLambda)
        }
    }
}
