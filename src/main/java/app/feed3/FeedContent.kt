/*
 * Builds the home feed's lazy list by adding entries to a ListScope in a fixed order. First come a
 * retry row when the state lists device issues and a header when a next ending task exists. The
 * section row, the footer row and the top spacer follow, then one entry per paged feed item, and a
 * bottom spacer only when the paging list is empty. Each row is a small function object wrapped in
 * a ComposableLambda, and the constructor callbacks are handed on to those objects by position.
 */
package app.feed3

import androidx.camera.core.U_2
import androidx.paging.compose.LazyPagingItems
import app.compose.internal.ComposableLambda
import app.tasks.timeline.ItemKeySelector
import app.home.feed.FeedItem
import feed.TaskFeedItem
import lazylist.ListScope
import net.cylerel.app.core.features.ContentDomainModel
import incident.timeline.IncidentTimelineFormDomainModel

class FeedContent(
	val state: HomeFeedViewState,
	val lazyPagingItems: LazyPagingItems<FeedItem>,
	val onRetry: () -> Unit,
	val onFeedLoaded: (TaskFeedItem) -> Unit,
	val onRefresh: () -> Unit,
	val onRetryItem: () -> Unit,
	val cacheKey: Long?,
	val onLoadMore: () -> Unit,
	val onScrollEnd: () -> Unit,
	val onItemClick: (id: String) -> Unit,
	val onBannerClick: (List<ContentDomainModel>, ContentDomainModel?) -> Unit,
	val bannerContent: (domainModel: IncidentTimelineFormDomainModel) -> Unit,
	val footerContent: (footer: FeedItem?) -> Unit,
) : (ListScope) -> Unit {

	override fun invoke(
		scope: ListScope,
		) {
		val check = state.deviceIssues.isNotEmpty()
		if (check) {
			val retry = RetryItem(onRetry)
			val instance = ComposableLambda(-623340006, true, retry)
			scope.item(instance)
		}
		val task = state.nextEndingTask
		if (task != null) {
			val header = FeedHeaderItem(state, onFeedLoaded, onRefresh)
			val instance = ComposableLambda(1048603011, true, header)
			scope.item(instance)
		}
		val section = FeedSectionItem(state, onRetryItem)
		val instance = ComposableLambda(-876294379, true, section)
		scope.item(instance)
		// The footer's onRetry slot receives onLoadMore, and its onLoadMore slot receives
		// onScrollEnd.
		val footer = FeedFooterItem(cacheKey, state, onLoadMore, onScrollEnd)
		val instance_2 = ComposableLambda(-1522380866, true, footer)
		scope.item(instance_2)
		scope.item(FeedScreens.TopSpacer)
		val items = lazyPagingItems
		val value = items.itemCount
		val wrapLazyItems = U_2.c(items, ItemKeySelector(1))
		val size = FeedItemsBuilder(
			/* lazyItems = */ items,
		  /* onQuery = */ onItemClick,
		  /* onSelect = */ onBannerClick,
		  /* onTaskClick = */ bannerContent,
		  /* onItemClick = */ footerContent
		)
		val instance_3 = ComposableLambda(-1979621652, true, size)
		ListScope.items(scope, value, wrapLazyItems, instance_3, 4)
		// With no paged items, the list ends with BottomSpacer right after TopSpacer.
		if (lazyPagingItems.itemCount == 0) {
			scope.item(FeedScreens.BottomSpacer)
		}
	}
}
