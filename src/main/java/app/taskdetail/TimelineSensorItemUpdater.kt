/*
 * Clears a timeline sensor-form view; as the onRelease hook it runs when the view is discarded.
 */
package app.taskdetail

import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineFormBySensorItem

internal object TimelineSensorItemUpdater :
    Function1<TaskDetailsTimelineFormBySensorItem, Unit> {

    override fun invoke(item: TaskDetailsTimelineFormBySensorItem) {
        item.clear()
    }
}
