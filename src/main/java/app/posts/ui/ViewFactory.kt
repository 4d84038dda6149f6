/*
 * Creates one result per kind from its single argument: one of four item views from a Context, an
 * "@"-prefixed string, or uj.a_2.a's result for a KClass. Any kind outside 0 to 4 creates a
 * CreateIncidentReportItem.
 */
package app.posts.ui

import android.content.Context
import kotlin.reflect.KClass
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.incidentreports.reports.CreateIncidentReportItem
import net.cylerel.app.incidents.incidentsummary.IncidentPriorityPickerItem
import net.cylerel.app.sensordetails.JalroTecItem

class ViewFactory(
val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return EmptyItemView(p1 as Context, null, 6, 0)
            // For example, "name" gives "@name".
            1 -> return "@" + (p1 as String)
            2 -> return JalroTecItem(p1 as Context, null, 6, 0)
            3 -> return IncidentPriorityPickerItem(p1 as Context, null, 6, 0)
            4 -> return uj.a_2.a(p1 as KClass<*>)
            else -> return CreateIncidentReportItem(p1 as Context, null, 6, 0)
        }
    }
}
