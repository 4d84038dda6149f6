/*
 * Builds a new timeline sensor-form view for a context and serves as the AndroidView factory for
 * sensor-form timeline entries.
 */
package app.taskdetail

import android.content.Context
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineFormBySensorItem

internal object TimelineSensorItemFactory
    : Function1<Context, TaskDetailsTimelineFormBySensorItem> {

    override fun invoke(context: Context): TaskDetailsTimelineFormBySensorItem {
        val view = TaskDetailsTimelineFormBySensorItem(context)
        return view
    }
}
