/*
 * One callback class serving three roles chosen by kind. Kind 0 extracts an incident feed model's
 * id. Kind 1 creates an OnSiteChartItem from a Context. Any other kind creates an
 * IncidentFeedItemView from a Context.
 */
package app.incidents.screens

import android.content.Context
import app.incident.feed.IncidentFeedDomainModel
import net.cylerel.app.incidentfeed.IncidentFeedItemView
import net.cylerel.app.onsite.summary.OnSiteChartItem

// [kind] picks which of the bundled item callbacks runs.
class ItemViewFactory(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as IncidentFeedDomainModel).id
        1 -> {
            val context = value as Context
            OnSiteChartItem(context)
        }
        else -> {
            val context = value as Context
            IncidentFeedItemView(context)
        }
    }
}
