/*
 * Serves as the update function for an IncidentFeedItemView: each invocation passes the five
 * captured values unchanged to view.bind, so binding other values needs a new instance.
 */
package solvelin

import app.incident.feed.IncidentFeedDomainModel
import net.cylerel.app.core.Theme
import net.cylerel.app.incidentfeed.IncidentFeedItemView

internal class IncidentFeedItemViewUpdate(
    private val incident: IncidentFeedDomainModel?,
    private val theme: Theme,
    private val onClick: (IncidentFeedDomainModel) -> Unit,
    private val showActions: Boolean,
    private val onAction: ((IncidentFeedDomainModel) -> Unit)?
) : Function1<IncidentFeedItemView, Unit> {
    override fun invoke(view: IncidentFeedItemView) {
        view.bind(incident, theme, onClick, showActions, onAction)
    }
}
