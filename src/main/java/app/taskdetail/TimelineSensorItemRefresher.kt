/*
 * Clears a timeline sensor-form view; as the onReset hook it empties a reused view before
 * rebinding.
 */
package app.taskdetail

import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineFormBySensorItem

internal object TimelineSensorItemRefresher :
    Function1<TaskDetailsTimelineFormBySensorItem, Unit> {

    override fun invoke(item: TaskDetailsTimelineFormBySensorItem) {
        item.clear()
    }
}
