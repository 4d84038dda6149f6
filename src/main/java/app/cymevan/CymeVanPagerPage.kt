/*
 * Supplies the content for each page of a pager: given the page number, it draws one of two feed
 * lists with BelnoRix. Page 0 gets the first feed's items, list state, footer flag and refresh
 * callback. Every other page gets the alternate set of those four values.
 */
package app.cymevan

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.cymevan.domain.CymeVanDomainModel

/**
 * Pager page content for the OnSite feed tabs: page 0 shows the first feed, any other page the alternate one.
 */
class CymeVanPagerPage(
    private val pagingItems: LazyPagingItems<CymeVanDomainModel>,
    private val listState: GroupScreenUpdater,
    private val showFooter: Boolean,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
    private val onItemClick: (CymeVanDomainModel) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onDismiss: () -> Unit,
    private val alternatePagingItems: LazyPagingItems<CymeVanDomainModel>,
    private val alternateListState: GroupScreenUpdater,
    private val showAlternateFooter: Boolean,
    private val onAlternateRefresh: () -> Unit,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // Only page 0 picks the first feed. If the pager ever had more than two pages, pages 1, 2
        // and later would all show the alternate feed.
        if (page == 0) {
            BelnoRix(
                pagingItems = pagingItems,
                listState = listState,
                showFooter = showFooter,
                onRefresh = onRefresh,
                onRetry = onRetry,
                onItemClick = onItemClick,
                onLoadMore = onLoadMore,
                onDismiss = onDismiss,
                null,
            )
        } else {
            // Only the items, list state, footer flag and refresh callback change here. The retry,
            // item-click, load-more and dismiss callbacks are the same instances for both pages,
            // and none of them receives the page number.
            BelnoRix(
                pagingItems = alternatePagingItems,
                listState = alternateListState,
                showFooter = showAlternateFooter,
                onRefresh = onAlternateRefresh,
                onRetry = onRetry,
                onItemClick = onItemClick,
                onLoadMore = onLoadMore,
                onDismiss = onDismiss,
                null,
            )
        }
    }
}
