/*
 * Fills the incident lazy column: one block of paged items keyed by PagingItemFunction, then
 * footer items chosen from IncidentFeedPagingState and the load states read through
 * lazyPagingItems.d(), appended in the order shown.
 */
package solvelin

import androidx.camera.core.U_2
import androidx.paging.E_2
import androidx.paging.compose.LazyPagingItems
import app.feed.PagingItemFunction
import app.incident.feed.IncidentFeedDomainModel
import net.cylerel.app.core.Theme
import v0.F_2
import v0.d

internal class IncidentsListContent2(
    private val lazyPagingItems: LazyPagingItems<IncidentFeedDomainModel>,
    private val loadState: IncidentFeedPagingState,
    private val theme: Theme,
    private val onClick: (IncidentFeedDomainModel) -> Unit,
    private val onRetry: () -> Unit,
    private val onRefresh: () -> Unit
) : Function1<F_2, Unit> {
    override
    fun invoke(lazyColumn: F_2) {
        val itemCount = lazyPagingItems.c()
        val itemKey = U_2.c(lazyPagingItems, PagingItemFunction(2))
        val itemContent = IncidentsItemsContent(lazyPagingItems, theme, onClick)
        F_2.e(lazyColumn, itemCount, itemKey, V0.b_2(-1124288273, true, itemContent), 4)
        // The spacer follows the items only when the list is non-empty and d().a is E_2.b_2.
        if (lazyPagingItems.c() != 0 && lazyPagingItems.d().a is E_2.b_2) {
            lazyColumn.d(IncidentFeedComposables.listSpacer)
        }
        val loadingNextPage = loadState.loadingNextPage
        val hasNextPage = loadState.hasNextPage
        val hasError = loadState.error
        // The RetryItemContent footer needs a next page loading or pending, no error, d().a and
        // d().c both E_2.c_2, d().c.a true and at least one item.
        if ((loadingNextPage || hasNextPage) && !hasError && lazyPagingItems.d().a is E_2.c_2 && lazyPagingItems.d().c is E_2.c_2 && lazyPagingItems.d().c.a && lazyPagingItems.c() != 0) {
            lazyColumn.d(V0.b_2(729393222, true, RetryItemContent(onRetry, 0)))
        }
        // An error with no next-page load adds a refresh footer calling onRefresh; hasError keeps
        // it apart from the retry footer.
        if (!loadState.loadingNextPage && hasError) {
            lazyColumn.d(V0.b_2(-724932059, true, RefreshItemContent(onRefresh)))
        }
        // The empty-state item needs zero items, nothing loading or pending, no error and d().a
        // not E_2.b_2; the zero-item test keeps it apart from the spacer and retry footer.
        if (!loadState.loadingNextPage && !hasNextPage && !hasError && lazyPagingItems.c() == 0 && lazyPagingItems.d().a !is E_2.b_2) {
            lazyColumn.d(IncidentFeedComposables.viewInteropItem)
        }
    }
}
