/*
 * Fills a plain timeline task view with its entry, plus a date type and position worked out from
 * the entry's index within the shared items; no callbacks are involved.
 */
package app.taskdetail

import app.content.firestore.getTimelineDateType
import app.content.firestore.getTimelinePosition
import app.tasks.timeline.TaskTimelineItem
import com.google.common.collect.q_2
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineTaskItem

internal class TimelineTaskItemBinder(
    private val task: TaskTimelineItem,
    private val items: q_2<TaskTimelineItem>,
    private val index: Int,
) : Function1<TaskDetailsTimelineTaskItem, Unit> {

    override fun invoke(item: TaskDetailsTimelineTaskItem) {
        // Computed on each bind from the index and items held since construction.
        val timelineDateType = getTimelineDateType(index, items)
        val timelinePosition = getTimelinePosition(index, items)
        item.bind(
            task,
            timelineDateType,
            timelinePosition,
        )
    }
}
