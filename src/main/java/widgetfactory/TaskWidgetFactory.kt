package widgetfactory

import android.content.Context
import android.content.Intent
import android.database.Cursor
import androidx.core.os.bundleOf
import net.cylerel.app.TASK_WIDGET_ITEM
import net.cylerel.app.core.enums.configuration.monitor.MonitorType

/**
 * The tasks widget's items: the periods of the user's monitors that are not complete; a tap opens
 * the task's details (chosen by the kind of its monitor).
 */
open class TaskWidgetFactory(context: Context, intent: Intent) : WidgetStackFactory(context, intent) {

    /** The monitor kinds this widget lists. */
    protected open val typeFilter = "m.type != ?"

    override val sql: String
        get() = "SELECT p.id, p.monitorId, m.name, m.type, m.strategy FROM monitor_activity_period p " +
            "JOIN monitor m ON m.id = p.monitorId WHERE p.periodComplete = 0 AND $typeFilter " +
            "ORDER BY p.endDate LIMIT ?"
    override val args: Array<Any?> = arrayOf(MonitorType.ONSITE_MONITOR.name, MAX_ITEMS)

    override fun item(cursor: Cursor) = Item(
        id = cursor.getLong(0),
        title = cursor.getString(2).orEmpty(),
        subtitle = null,
        extras = bundleOf(
            TASK_WIDGET_ITEM to true,
            "PERIOD_ID" to cursor.getLong(0),
            "MONITOR_ID" to cursor.getLong(1),
            "MONITOR_TYPE" to cursor.getString(3),
            "STRATEGY" to cursor.getString(4),
        ),
    )
}
