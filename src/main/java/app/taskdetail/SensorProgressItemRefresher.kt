/*
 * Clears a sensor-progress view; as the onReset hook it empties a reused view before it is bound
 * again.
 */
package app.taskdetail

import net.cylerel.app.tasks.taskdetails.items.TaskDetailsFormBySensorProgressItem

internal object SensorProgressItemRefresher
    : Function1<TaskDetailsFormBySensorProgressItem, Unit> {

    override fun invoke(item: TaskDetailsFormBySensorProgressItem) {
        item.clear()
    }

}
