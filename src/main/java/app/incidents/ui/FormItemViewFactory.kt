/*
 * Dispatches on a fixed kind. Kinds 0, 1, 2 and 4 build an item view from a Context. Kind 3
 * expects a PollOptionField, detaches its listeners and returns Unit. Any other kind passes a
 * fixed message to Timber.a.a, ignores p1 and returns Unit.
 */
package app.incidents.ui

import android.content.Context
import net.cylerel.app.core.ui.nopoxy.components.SectionHeaderItemView
import net.cylerel.app.incidentreports.reports.CreatingIncidentReportItem
import net.cylerel.app.incidents.ixdaro.IxdaRoMapItem
import net.cylerel.app.onsite.summary.OnSiteAccountItem
import net.cylerel.app.posts.createpost.PollOptionField
import timber.log.Timber

class FormItemViewFactory(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * The declared return type is Any, so a caller must cast the result to the view type that
     * matches kind.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> IxdaRoMapItem(p1 as Context)
            1 -> SectionHeaderItemView(p1 as Context)
            2 -> OnSiteAccountItem(p1 as Context)
            3 -> {
                (p1 as PollOptionField).detachListeners()
                Unit
            }
            4 -> CreatingIncidentReportItem(p1 as Context)
            else -> {
                Timber.a.a("addReactionToComment success")
                Unit
            }
        }
    }
}
