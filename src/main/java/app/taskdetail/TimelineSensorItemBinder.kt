/*
 * Fills a timeline sensor-form view. It derives the entry's date type and position from its index
 * in the shared items, wraps the date callback and state with CreatePostViewModel, and wraps the
 * user callback with TimelineUserSelectionHandler. It then hands all five values to the view's
 * bind call.
 */
package app.taskdetail

import app.content.firestore.getTimelineDateType
import app.content.firestore.getTimelinePosition
import app.feed.CreatePostViewModel
import app.sensor.formprogress.TaskDetailsUiModel
import app.tasks.timeline.TaskTimelineFormBySensor
import app.tasks.timeline.TaskTimelineItem
import com.google.common.collect.q_2
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineFormBySensorItem

internal class TimelineSensorItemBinder(
    private val sensor: TaskTimelineFormBySensor,
    private val items: q_2<TaskTimelineItem>,
    private val index: Int,
    private val onDateChange: (Long, Long, TaskTimelineFormBySensor) -> Unit,
    private val state: TaskDetailsUiModel,
    private val onUserSelected: (UserSummaryDomainModel) -> Unit,
) : Function1<TaskDetailsTimelineFormBySensorItem, Unit> {

    override fun invoke(item: TaskDetailsTimelineFormBySensorItem) {
        // Both values depend on the index and the items together, so a changed index or list
        // yields a new binder through the remember keys.
        val timelineDateType = getTimelineDateType(index, items)
        val timelinePosition = getTimelinePosition(index, items)
        val onDateAction = CreatePostViewModel(1, onDateChange, state)
        val userSelectionHandler = TimelineUserSelectionHandler(
            onUserSelected = onUserSelected,
        )
        item.bind(
            sensor,
            timelineDateType,
            timelinePosition,
            onDateAction,
            userSelectionHandler,
        )
    }
}
