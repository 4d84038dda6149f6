/*
 * Applies a stored timeline model and two handlers to an OnSiteTimelineItem by passing all three
 * to its b method; it holds no other state.
 */
package app.onsite.summary

import app.onsite.OnSiteTimelineDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.onsite.summary.OnSiteTimelineItem

class TimelineItemBinder(
    val timelineData: OnSiteTimelineDomainModel,
    val onItemClick: (Long) -> Unit,
    val onItemLongClick: (UserSummaryDomainModel) -> Unit,
): Function1<OnSiteTimelineItem, Unit> {
    override fun invoke(view: OnSiteTimelineItem) {
        view.b(timelineData, onItemClick, onItemLongClick)
    }
}
