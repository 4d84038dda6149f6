/*
 * Supplies the page body for a horizontal pager as a callable object. Given a page index, it
 * renders one incident feed. Page 0 shows the primary paging items, list state and banner flag.
 * Every other index shows the secondary items, state and empty flag. The retry, dismiss, clear and
 * selection callbacks are shared by both pages.
 */
package solvelin

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.incident.feed.IncidentFeedDomainModel
import net.cylerel.app.core.Theme

// ============================================================================
// LAMBDA CLASS FOR HORIZONTAL PAGER CONTENT
// ============================================================================

class HorizontalPagerContent(
    private val theme: Theme,
    private val pagingItems: LazyPagingItems<IncidentFeedDomainModel>,
    private val listState: GroupScreenUpdater,
    private val showBanner: Boolean,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onClear: () -> Unit,
    private val onItemSelected: (IncidentFeedDomainModel) -> Unit,
    private val secondaryItems: LazyPagingItems<IncidentFeedDomainModel>,
    private val secondaryState: GroupScreenUpdater,
    private val isSecondaryEmpty: Boolean,
    private val onSecondaryRefresh: () -> Unit,
) : @Composable PagerScope.(Int) -> Unit {
    /**
     * Because this implements an extension function type, Compose passes the PagerScope receiver
     * as the first argument; the scope itself is not used here.
     */
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // Any page other than 0 takes the secondary branch, so a pager with extra pages would
        // repeat the secondary feed on each of them.
        if (page == 0) {
            IncidentFeedContent(
                theme = theme,
                pagingItems = pagingItems,
                listState = listState,
                showBanner = showBanner,
                onRefresh = onRefresh,
                onRetry = onRetry,
                onDismiss = onDismiss,
                onClear = onClear,
                onItemSelected = onItemSelected
            )
        } else {
            // For the secondary feed the banner flag comes from isSecondaryEmpty instead of
            // showBanner, and refresh goes to onSecondaryRefresh. The other callbacks are the same
            // as on page 0.
            IncidentFeedContent(
                theme = theme,
                pagingItems = secondaryItems,
                listState = secondaryState,
                showBanner = isSecondaryEmpty,
                onRefresh = onSecondaryRefresh,
                onRetry = onRetry,
                onDismiss = onDismiss,
                onClear = onClear,
                onItemSelected = onItemSelected
            )
        }
    }
}
