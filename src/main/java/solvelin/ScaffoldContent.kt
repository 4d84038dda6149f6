/*
 * Builds the body of a scaffold for an incident feed screen: an optional pending-incident notice,
 * a tab row, and a two-page horizontal pager whose pages come from HorizontalPagerContent. The
 * selected page lives outside and arrives as pageIndex. Pager state is synced with it both ways:
 * it animates when pageIndex changes and reports swipes through onPageChanged. A caller that
 * stores the reported page and passes it back keeps the tabs and the pager in step.
 */
package solvelin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.incident.feed.IncidentFeedDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.Theme

/**
 * Only pageIndex, onPageChanged, pageInfo and onBack are used by this class itself; every other
 * constructor value is passed straight to HorizontalPagerContent.
 */
class ScaffoldContent(
    private val pageIndex: Int,
    private val onPageChanged: (Int) -> Unit,
    private val pageInfo: IncidentFeedViewState,
    private val onBack: () -> Unit,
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
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The page-count lambda fixes the pager at two pages. initialPage only applies when the
        // state is first created, so later pageIndex changes reach the pager through the effect
        // below.
        val pagerState = rememberPagerState(initialPage = pageIndex) { 2 }
        // Moves the pager when the selected page is changed from outside
        LaunchedEffect(pageIndex) {
            // Keyed on pageIndex, this relaunches each time the outside selection changes; if the
            // pager already sits on that page, the animation has nothing to do.
            pagerState.animateScrollToPage(pageIndex)
        }
        // Reports the page the user swiped to
        LaunchedEffect(pagerState.currentPage) {
            // snapshotFlow emits the current page when collection starts and again on each change.
            // Since currentPage is also the effect key, the effect restarts on each swipe, and
            // onPageChanged fires once more with the current value.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                onPageChanged(page)
            }
        }
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The notice sits above the tabs and appears only while showRecommended is set.
            if (pageInfo.showRecommended) {
                // numPendingIncidents is both the plural selector and the format argument, so a
                // count of 1 picks the singular form and fills in 1.
                val notificationCount = LocalContext.current.resources.getQuantityString(
                    R.plurals.feed_refresh_notifications,
                    pageInfo.numPendingIncidents,
                    pageInfo.numPendingIncidents
                )
                val textColor = MaterialTheme.colorScheme.e()
                val textStyle = MaterialTheme.typography.i
                // The background comes before padding, so it covers the 12dp margin. Clickable
                // comes after padding, so only the inner text area calls onBack when tapped.
                Text(
                    text = notificationCount,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.g(), RectangleShape)
                        .padding(12.dp)
                        .clickable { onBack() },
                    color = textColor,
                    style = textStyle
                )
            }
            // The selected tab follows pageIndex, not pagerState, and PagerTabsContent is handed
            // the same index and the onPageChanged callback.
            TabRow(
                selectedTabIndex = pageIndex,
                containerColor = MaterialTheme.colorScheme.i(),
                contentColor = MaterialTheme.colorScheme.g(),
                tabs = PagerTabsContent(pageIndex, onPageChanged)
            )
            // weight(1f) gives the pager whatever height is left in the full-size column after the
            // notice and the tabs.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1f),
                pageContent = HorizontalPagerContent(
                    theme,
                    pagingItems,
                    listState,
                    showBanner,
                    onRefresh,
                    onRetry,
                    onDismiss,
                    onClear,
                    onItemSelected,
                    secondaryItems,
                    secondaryState,
                    isSecondaryEmpty,
                    onSecondaryRefresh
                )
            )
        }
    }
}
