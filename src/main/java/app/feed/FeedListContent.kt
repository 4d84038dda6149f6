package app.feed

import app.feed3.HomeFeedViewState
import net.cylerel.app.home.feed.IncidentsToReviewItem

/**
 * Binds the incidents to review card (FeedFooterItem's update): counted since [since]; all of them,
 * the opened (new and reopened), the updated and the closed ones; the card opens them ([onOpen]),
 * its timeline marks them reviewed ([onReviewed]).
 */
class FeedListContent(
    private val since: Long?,
    private val state: HomeFeedViewState,
    private val onOpen: () -> Unit,
    private val onReviewed: () -> Unit,
) : (IncidentsToReviewItem) -> Unit {
    override fun invoke(view: IncidentsToReviewItem) {
        view.bindSummary(since, state.incidentTotal, state.openIncidents, state.updatedIncidents, state.closedIncidents, onOpen, onReviewed)
    }
}
