/*
 * Builds a new plain timeline task view for a context and serves as the AndroidView factory.
 */
package app.taskdetail

import android.content.Context
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTimelineTaskItem

internal object TimelineTaskItemFactory
    : Function1<Context, TaskDetailsTimelineTaskItem> {

    override fun invoke(context: Context): TaskDetailsTimelineTaskItem {
        val view = TaskDetailsTimelineTaskItem(context)
        return view
    }
}
