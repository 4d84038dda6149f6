/*
 * Creates a new sensor-progress view for a context; as the AndroidView factory it runs once for
 * each view instance.
 */
package app.taskdetail

import android.content.Context
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsFormBySensorProgressItem

internal object SensorProgressItemFactory : Function1<Context, TaskDetailsFormBySensorProgressItem> {
    override fun invoke(context: Context): TaskDetailsFormBySensorProgressItem {
        val view = TaskDetailsFormBySensorProgressItem(context)
        return view

    }
}
