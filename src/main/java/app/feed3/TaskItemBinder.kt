package app.feed3

import app.home.feed.FeedItem
import net.cylerel.app.home.feed.HomeFeedTaskItem

class TaskItemBinder(
	val onClick: (FeedItem?) -> Unit,
	val item: FeedItem?
): (Any?) -> Unit{
	/**
	 * The view must be a HomeFeedTaskItem, or the cast throws. A null item binds nothing.
	 */
	override fun invoke(view: Any?) {
		val taskItem : HomeFeedTaskItem = view as HomeFeedTaskItem
		taskItem.bind(onClick, item ?: return)
	}
}
