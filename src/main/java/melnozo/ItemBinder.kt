/*
 * Puts six unrelated one-argument operations behind one function type and picks one by the code
 * given at construction. The operations bind a message view, read a list key, create a progress
 * item, set a header title, log a success, or build a notification key string. Each branch casts
 * its argument to its own type, so a caller must pass the matching value for its code or the cast
 * throws. Branches that only have side effects return Unit.
 */
package melnozo

import android.content.Context
import listitems.KeyedItem
import net.cylerel.app.core.ui.nopoxy.components.MessageItemView
import net.cylerel.app.incidentreports.reports.IncidentReportHeaderItem
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsProgressBottomItem
import timber.log.Timber
import workupdates.WorkUpdateNotification

/** View binders, factories and callbacks of several lists, selected by [type]. */
class ItemBinder(private val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val view = value as MessageItemView
                val string = view.context.getString(2131951988)
                view.setMessage(string)
                return Unit
            }
            1 -> {
                return (value as KeyedItem).key
            }
            2 -> {
                // Each call creates a new item from the given Context; nothing is cached.
                return TaskDetailsProgressBottomItem(value as Context)
            }
            3 -> {
                val item = value as IncidentReportHeaderItem
                val string = item.context.getString(2131952017)
                item.setTitle(string)
                return Unit
            }
            4 -> {
                Timber.d("removeReactionFromComment success")
                return Unit
            }
            else -> {
                // Any code outside 0 to 4 lands here. For example, a notification with id 42
                // yields "WorkUpdateNotificationItem 42".
                return "WorkUpdateNotificationItem " + (value as WorkUpdateNotification).id
            }
        }
    }
}
