/*
 * Lays out a full-size column with a tab row above a horizontal pager whose pages come from
 * CymeVanPagerPage. It keeps the pager and the outside index in step in both directions. A new
 * index animates the pager to that page, and a page change inside the pager is reported through
 * onPageChange. The enabled flag is passed on as the first feed's footer flag.
 */
package app.cymevan

import G0.w0_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import common.PageCountProvider
import app.cymevan.domain.CymeVanDomainModel
import G0.g
import G0.i

/**
 * Screen content: a tab row above a pager holding the two task feeds, kept in sync with [index].
 */
class OnSiteTaskListContent(
    private val index: Int,
    private val onPageChange: (Int) -> Unit,
    private val pagingItems: LazyPagingItems<CymeVanDomainModel>,
    private val listState: GroupScreenUpdater,
    private val enabled: Boolean,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
    private val onItemClick: (CymeVanDomainModel) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onDismiss: () -> Unit,
    private val alternatePagingItems: LazyPagingItems<CymeVanDomainModel>,
    private val alternateListState: GroupScreenUpdater,
    private val showAlternateFooter: Boolean,
    private val onAlternateRefresh: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Remembered so the same provider object is kept across recompositions rather than rebuilt
        // each time.
        val pageCount = remember { PageCountProvider(0) }
        // initialPage is read only when the state is first created. Later changes to index reach
        // the pager only through the effect below.
        val state = rememberPagerState(initialPage = index, pageCount = pageCount)
        // Keyed on index, so each new index cancels any animation still running and starts one
        // toward the new page. It also runs on first composition, when the pager is already on
        // index.
        LaunchedEffect(index) {
            state.animateScrollToPage(index)
        }
        // currentPage is observable state, so reading it here makes this function recompose when
        // the pager's page changes.
        val selectedTabIndex = state.currentPage
        // This also runs on first composition, reporting the starting page once. If the caller
        // feeds the reported page back as index, the index effect targets a page already shown.
        // For example, a swipe from 0 to 1 reports 1, index becomes 1, and animateScrollToPage(1)
        // has nowhere to move.
        LaunchedEffect(selectedTabIndex) {
            onPageChange(state.currentPage)
        }

        Column(Modifier.fillMaxSize().padding(paddingValues)) {
            // The highlight follows index, not state.currentPage, so it moves only once index is
            // updated. Tab taps go to onPageChange through TabSelectorContent.
            TabRow(
                selectedTabIndex = index,
                containerColor = w0_2.a_5.current.i(),
                contentColor = w0_2.a_5.current.g(),
                tabs = TabSelectorContent(index, onPageChange),
            )
            // weight(1f) gives the pager all the height left below the tab row inside the padded
            // column.
            HorizontalPager(
                state = state,
                modifier = Modifier.fillMaxWidth().weight(1f),
                pageContent = CymeVanPagerPage(
                    pagingItems,
                    listState,
                    enabled,
                    onRefresh,
                    onRetry,
                    onItemClick,
                    onLoadMore,
                    onDismiss,
                    alternatePagingItems,
                    alternateListState,
                    showAlternateFooter,
                    onAlternateRefresh,
                ),
            )
        }
    }
}
