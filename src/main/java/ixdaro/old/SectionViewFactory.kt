/*
 * Chooses by kind what to do with the argument. Kinds 0, 2 and 3 build an item view from a
 * Context. Kind 1 titles an existing SectionHeaderItemView, and any other kind binds a
 * CreatingIncidentReportItem.
 */
package ixdaro.old

import android.content.Context

import net.cylerel.app.R
import net.cylerel.app.core.ui.nopoxy.components.SectionHeaderItemView
import net.cylerel.app.incidentreports.reports.CreatingIncidentReportItem
import net.cylerel.app.incidents.ixdaro.IxdaRoPriorityItem
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsProgressTopItem
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTabBarItem

class SectionViewFactory(
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any) = when (kind) {
        0 -> {
            IxdaRoPriorityItem(p1 as Context)
        }
        1 -> {
            // The title string is read through the view's own context, and the branch returns
            // whatever setTitle returns.
            with(p1 as SectionHeaderItemView) {
                setTitle(context.getString(R.string.id))
            }
        }
        2 -> {
            TaskDetailsTabBarItem(p1 as Context)
        }
        3 -> {
            TaskDetailsProgressTopItem(p1 as Context)
        }
        else -> {
            (p1 as CreatingIncidentReportItem).bind()
        }
    }
}
