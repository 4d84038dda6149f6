/*
 * Stateless singleton that builds a new UnscheduledTimelineContentItem from the given Context on
 * each call.
 */
package app.feed.ui2

import android.content.Context
import net.cylerel.app.unscheduledformfeed.UnscheduledTimelineContentItem

internal object FeedItemViewFactory : (Context) -> UnscheduledTimelineContentItem {
    override fun invoke(context: Context): UnscheduledTimelineContentItem {
        return UnscheduledTimelineContentItem(context)
    }
}
