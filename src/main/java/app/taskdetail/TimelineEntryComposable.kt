/*
 * Draws one row of a task timeline lazy list by index, choosing a classic Android view by the
 * entry's type. Sensor-form entries get a view that is bound with date, position and user
 * callbacks, and every other entry gets a plain task view. In both branches an object factory
 * creates the view, clearing objects handle reset and release, and a remembered binder object
 * fills the view on each update.
 */
package app.taskdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.sensor.formprogress.TaskDetailsUiModel
import app.tasks.timeline.TaskTimelineFormBySensor
import app.tasks.timeline.TaskTimelineItem
import com.google.common.collect.q_2
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineFormBySensorItem
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineTaskItem

/**
 * entries is indexed by pageIndex, and items is handed to the binders, which read the date type
 * and position for that index from it.
 */
internal class TimelineEntryComposable(
    private val entries: List<TaskTimelineItem>,
    private val items: q_2<TaskTimelineItem>,
    private val onDateChange: (Long, Long, TaskTimelineFormBySensor) -> Unit,
    private val state: TaskDetailsUiModel,
    private val onUserSelected: (UserSummaryDomainModel) -> Unit,
) {

    @Composable
    operator fun invoke(
        page: LazyItemScope,
        pageIndex: Int
    ) {
        // pageIndex must lie within entries, or this throws IndexOutOfBoundsException.
        val pageItem = entries[pageIndex]
        when (pageItem) {
            is TaskTimelineFormBySensor -> {
                AndroidView<TaskDetailsTimelineFormBySensorItem>(
                    factory = TimelineSensorItemFactory,
                    modifier = Modifier.fillMaxSize(),
                    onReset = TimelineSensorItemRefresher,
                    onRelease = TimelineSensorItemUpdater,
                    update = remember(pageItem, items, pageIndex, onDateChange, state, onUserSelected) {
                        TimelineSensorItemBinder(
                            sensor = pageItem,
                            items = items,
                            index = pageIndex,
                            onDateChange = onDateChange,
                            state = state,
                            onUserSelected = onUserSelected,
                        )
                    },
                )

            }
            else -> {
                AndroidView<TaskDetailsTimelineTaskItem>(
                    factory = TimelineTaskItemFactory,
                    modifier = Modifier.fillMaxSize(),
                    onReset = TimelineTaskItemRefresher,
                    onRelease = TimelineTaskItemUpdater,
                    update = remember(pageItem, items, pageIndex) {
                        TimelineTaskItemBinder(
                            task = pageItem,
                            items = items,
                            index = pageIndex,
                        )
                    },
                )
            }
        }
    }
}
