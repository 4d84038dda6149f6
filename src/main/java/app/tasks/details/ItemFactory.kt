/*
 * Builds a different object for each kind value fixed at construction. Kinds 0 and 2 build views
 * from a Context. Kind 1 configures an Interpolator.Builder and returns Unit. Any other kind
 * builds an EmptyItemView.
 */
package app.tasks.details

import android.content.Context

import interpolation.Interpolator

import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.pendingevents.PendingEventsMediaStripItem
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTabBarItem

class ItemFactory(
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(context: Any): Any {
        when (kind) {
            0 -> return TaskDetailsTabBarItem(context as Context)
            1 -> {
                // Kind 1 expects an Interpolator.Builder and any other argument throws
                // ClassCastException here, just as a non-Context argument does in the other
                // branches.
                val sensorDatesRow = context as Interpolator.Builder;
                sensorDatesRow.begin();
                sensorDatesRow.open();
                sensorDatesRow.add(16.0);
                sensorDatesRow.add(1.0);
                sensorDatesRow.add(22.0);
                sensorDatesRow.add(2.0);
                return Unit;
            }
            2 -> return PendingEventsMediaStripItem(context as Context)
            else -> return EmptyItemView(context as Context)
        }
    }
}
