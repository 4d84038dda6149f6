/*
 * Clears a sensor-progress view; as the onRelease hook it runs when the view leaves composition
 * for good.
 */
package app.taskdetail

import net.cylerel.app.tasks.taskdetails.items.TaskDetailsFormBySensorProgressItem

internal object SensorProgressItemUpdater
    : Function1<TaskDetailsFormBySensorProgressItem, Unit> {
    override fun invoke(item: TaskDetailsFormBySensorProgressItem) {
        item.clear()
    }
}
