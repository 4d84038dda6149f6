package app.tasks.ui

import net.cylerel.app.incidentfeed.IncidentFeedItemView

/**
 * A feed item view's release callback (R8 merged such lambdas into one class by kind). Kind 3
 * releases an incident feed item view: it lets go of the incident and its click handlers.
 */
class CreateGroupReference(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        if (kind == 3) (view as IncidentFeedItemView).reset()
    }
}
