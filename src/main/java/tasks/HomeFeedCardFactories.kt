package tasks

import android.content.Context
import android.view.View
import net.cylerel.app.home.BannerItemView
import net.cylerel.app.home.feed.IncidentsToReviewItem
import net.cylerel.app.home.feed.OpenTasksItem

// The view factories of the home feed's card rows (AndroidView factories of app/feed3 RetryItem,
// FeedSectionItem, FeedFooterItem), R8-merged classes of which the feed uses kind 1 only.

/** Kind 1: the device issue banner (RetryItem). */
class TaskSectionBinder(private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = BannerItemView(context)
}

/** Kind 1: the open tasks card (FeedSectionItem). */
class TaskListBinder(private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = OpenTasksItem(context)
}

/** Kind 1: the incidents to review card (FeedFooterItem). */
class TaskCountBinder(private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = IncidentsToReviewItem(context)
}
