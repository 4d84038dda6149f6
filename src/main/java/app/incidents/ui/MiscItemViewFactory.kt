package app.incidents.ui

import android.content.Context
import app.tasks.feed.BelnoRixItem
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.core.ui.nopoxy.components.EmptyTabViewItem
import net.cylerel.app.incidentreports.reports.IncidentReportHeaderItem
import net.cylerel.app.incidents.ixdaro.IxdaRoPriorityItem
import net.cylerel.app.tasks.comments.TaskCommentItem

/**
 * kind selects the branch. p1 is a Context for kinds 0, 2 and 4. It is a BelnoRixItem, an
 * EmptyItemView or an IncidentReportHeaderItem for kind 1, kind 3 and any other kind.
 */
class MiscItemViewFactory(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> IxdaRoPriorityItem(p1 as Context)
            1 -> {
                // Feed items with equal monitorId, periodId and end time produce identical
                // strings.
                p1 as BelnoRixItem
                "BelnoRixItem ${p1.monitorId} ${p1.periodId} ${p1.endDate.time}"
            }
            2 -> TaskCommentItem(p1 as Context)
            3 -> {
                p1 as EmptyItemView
                p1.bind(
                    p1.context.getString(2131952250),
                    iconRes = 2131231002
                )
                Unit
            }
            4 -> EmptyTabViewItem(p1 as Context)
            else -> {
                p1 as IncidentReportHeaderItem
                p1.setMode(p1.context.getString(2131952044))
                Unit
            }
        }
    }
}
