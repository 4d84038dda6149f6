/*
 * Singleton factory that creates a fresh UnscheduledTimelineContentItem for the supplied Context
 * every time it is invoked.
 */
package app.feed.ui2

import android.content.Context
import net.cylerel.app.unscheduledformfeed.UnscheduledTimelineContentItem

object TimelineItemViewFactory : (Context) -> UnscheduledTimelineContentItem {
    override fun invoke(
        context: Context
    ): UnscheduledTimelineContentItem {
        return UnscheduledTimelineContentItem(context)
    }
}
