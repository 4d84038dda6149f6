/*
 * Binds the given view to item and onBind. Invoking it throws NullPointerException when item is
 * null, because item is forced non-null.
 */
package app.feed.ui2

import net.cylerel.app.unscheduledformfeed.UnscheduledTimelineContentItem
import welleto.WelleToTimelineDomainModel

internal class FeedItemViewBinder(
    val item: WelleToTimelineDomainModel?,
    val onBind: (WelleToTimelineDomainModel) -> Unit,
) : Function1<UnscheduledTimelineContentItem, Unit> {
    override fun invoke(
        view: UnscheduledTimelineContentItem
    ) {
        view.bind(item!!, onBind)
    }
}
