/*
 * Clears a timeline task view; as onReset it empties a reused view.
 */
package app.taskdetail

import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineTaskItem

internal object TimelineTaskItemRefresher :
    Function1<TaskDetailsTimelineTaskItem, Unit> {

    override fun invoke(item: TaskDetailsTimelineTaskItem) {
        item.clear()
    }
}
