package app.feed.ui

import net.cylerel.app.incidentfeed.IncidentFeedItemView

/**
 * A feed item view's reuse callback (R8 merged such lambdas into one class by kind). Kind 5 resets
 * an incident feed item view before it is bound to another incident.
 */
class FeedItemFactory(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        if (kind == 5) (view as IncidentFeedItemView).reset()
    }
}
