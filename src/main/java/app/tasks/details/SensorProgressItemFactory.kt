/*
 * Creates a TaskDetailsSensorProgressItem from a Context, and ItemListContent stores this object
 * once as its view factory.
 */
package app.tasks.details

import android.content.Context
import android.view.View

import net.cylerel.app.tasks.taskdetails.items.TaskDetailsSensorProgressItem

object SensorProgressItemFactory : Function1<Context, View?> {

    override fun invoke(context: Context): View? {
        return TaskDetailsSensorProgressItem(context)
    }
}
