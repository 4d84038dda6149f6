/*
 * Clears a timeline task view; as onRelease it runs when the view is discarded.
 */
package app.taskdetail

import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineTaskItem

internal object TimelineTaskItemUpdater :
    Function1<TaskDetailsTimelineTaskItem, Unit> {

    override fun invoke(item: TaskDetailsTimelineTaskItem) {
        item.clear()
    }
}
