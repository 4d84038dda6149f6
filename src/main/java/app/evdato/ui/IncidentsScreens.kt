/*
 * Builds the incidents screen. IncidentsScreen collects the view model's scroll flags, paging
 * states and paged feeds and passes them to IncidentsContent, which lays out a top bar, a tab row
 * and a two-page horizontal pager. Each page renders PendingTabContent with either the pending or
 * the invalidated inputs. The selected tab index and the pager's current page are kept in step
 * both ways through LaunchedEffect blocks. A flag that turns true scrolls the matching list to its
 * first item and then reports this through its callback.
 */
package app.evdato.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import components.LoadingIndicator

import model.Incident

import modifiers.screenPadding

import net.cylerel.app.core.Theme

import org.koin.androidx.compose.koinViewModel

/**
 * Content of one incidents tab: a loading indicator or the incident list.
 */
@Composable
fun PendingTabContent(
    theme: Theme,
    pendingIncidentFeed: LazyPagingItems<Incident>,
    pendingPagingState: IncidentPagingState,
    pendingVisible: Boolean,
    onScrollToTop: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onIncidentClick: (Incident) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered outside the Box, so the scroll position survives while the loading indicator
    // temporarily replaces the list.
    val lazyListState = rememberLazyListState()
    // Scroll back to the first item when a scroll-to-top is requested
    LaunchedEffect(pendingVisible) {
        // The effect restarts only when the flag changes, so a flag that stays true does not
        // scroll again. animateScrollToItem suspends until the animation ends, so onScrollToTop
        // runs afterwards. If the flag flips mid-animation, the effect is cancelled and the
        // callback is skipped.
        if (pendingVisible) {
            lazyListState.animateScrollToItem(0)
            onScrollToTop()
        }
    }
    Box(modifier = modifier.fillMaxSize()) {
        // While the paging state reports loading, the whole list is swapped for the indicator
        // rather than overlaid.
        if (pendingPagingState.isLoading) {
            LoadingIndicator(modifier = Modifier.padding(top = 16.dp))
        } else {
            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
            ) {
                // The feed, its paging state and the load-more and retry callbacks are passed
                // through unchanged, so each tab's list is driven entirely by the arguments this
                // tab receives.
                incidentFeedItems(
                    pendingIncidentFeed,
                    pendingPagingState,
                    theme,
                    onIncidentClick,
                    onLoadMore,
                    onRetry,
                )
            }
        }
    }
}

/**
 * Main incidents list screen.
 *
 * @param navigateBack Callback when user navigates back
 * @param navigateToIncident Callback when user clicks on an incident
 * @param modifier Modifier for the screen
 * @param viewModel View model providing the incident feeds
 */
@Composable
fun IncidentsScreen(
    navigateBack: () -> Unit,
    navigateToIncident: (Incident) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: IncidentsViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects these flows only while the lifecycle is at least
    // STARTED.
    val pendingVisible by viewModel.pendingVisible.collectAsStateWithLifecycle()
    val pendingPagingState by viewModel.pendingPagingState.collectAsStateWithLifecycle()
    // Each paged flow becomes LazyPagingItems, which the list reads to show and load pages.
    val pendingIncidentFeed = viewModel.pendingIncidentFeed.collectAsLazyPagingItems()
    val invalidatedVisible by viewModel.invalidatedVisible.collectAsStateWithLifecycle()
    val invalidatedPagingState by viewModel.invalidatedPagingState.collectAsStateWithLifecycle()
    val invalidatedIncidentFeed = viewModel.invalidatedIncidentFeed.collectAsLazyPagingItems()
    val theme = viewModel.settings.getTheme()
    // Read as a plain Int and passed down, so the pager and tab row both follow this single value.
    val tabIndex = viewModel.selectedTabIndex.intValue

    // Both tabs share onLoadMore and onRetry; only the scroll-to-top callbacks differ per tab.
    IncidentsContent(
        theme = theme,
        tabIndex = tabIndex,
        onTabClick = { viewModel.selectTab(it) },
        pendingVisible = pendingVisible,
        pendingPagingState = pendingPagingState,
        pendingIncidentFeed = pendingIncidentFeed,
        invalidatedVisible = invalidatedVisible,
        invalidatedPagingState = invalidatedPagingState,
        invalidatedIncidentFeed = invalidatedIncidentFeed,
        onScrollToTopOfPending = { viewModel.onScrolledToTopOfPending() },
        onScrollToTopOfInvalidated = { viewModel.onScrolledToTopOfInvalidated() },
        onLoadMore = viewModel::loadNextPage,
        onRetry = viewModel::retry,
        onBackClick = navigateBack,
        onIncidentClick = navigateToIncident,
        modifier = modifier,
    )
}

/**
 * Incidents screen layout with a tab row and a pager holding the pending and invalidated feeds.
 */
@Composable
fun IncidentsContent(
    theme: Theme,
    tabIndex: Int,
    onTabClick: (Int) -> Unit,
    pendingVisible: Boolean,
    pendingPagingState: IncidentPagingState,
    pendingIncidentFeed: LazyPagingItems<Incident>,
    invalidatedVisible: Boolean,
    invalidatedPagingState: IncidentPagingState,
    invalidatedIncidentFeed: LazyPagingItems<Incident>,
    onScrollToTopOfPending: () -> Unit,
    onScrollToTopOfInvalidated: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onBackClick: () -> Unit,
    onIncidentClick: (Incident) -> Unit,
    modifier: Modifier,
) {
    Scaffold(
        modifier = modifier.screenPadding(16),
        topBar = { IncidentsTopBar(onBackClick = onBackClick) },
    ) { paddingValues ->
        val pagerState = rememberPagerState(initialPage = tabIndex) { 2 }
        // Keep the pager in sync with the selected tab and report page changes back
        LaunchedEffect(tabIndex) {
            // Runs when tabIndex changes, for example after a tab click, and animates the pager to
            // that page.
            pagerState.animateScrollToPage(tabIndex)
        }
        // Runs when a swipe changes the page. Swiping from page 0 to page 1 calls onTabClick(1);
        // tabIndex becomes 1, and the effect above then targets the page already shown. This also
        // fires once on first composition with the initial page.
        LaunchedEffect(pagerState.currentPage) {
            onTabClick(pagerState.currentPage)
        }
        // Applying the scaffold's padding keeps the tabs and pager below the top bar.
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The tab indicator follows tabIndex, not the pager, so it moves once the selection is
            // reported back.
            TabRow(
                selectedTabIndex = tabIndex,
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.onSurface,
            ) {
                IncidentTabs(selectedTabIndex = tabIndex, onTabClick = onTabClick)
            }
            // weight(1f) gives the pager all the height left under the tab row.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1f),
            ) { page ->
                if (page == 0) {
                    // Page 0 shows the pending feed; with a page count of 2, every other page is
                    // page 1.
                    PendingTabContent(
                        theme = theme,
                        pendingIncidentFeed = pendingIncidentFeed,
                        pendingPagingState = pendingPagingState,
                        pendingVisible = pendingVisible,
                        onScrollToTop = onScrollToTopOfPending,
                        onLoadMore = onLoadMore,
                        onRetry = onRetry,
                        onIncidentClick = onIncidentClick,
                    )
                } else {
                    // The same composable is reused for the invalidated feed by passing
                    // invalidated values into its pending-named parameters.
                    PendingTabContent(
                        theme = theme,
                        pendingIncidentFeed = invalidatedIncidentFeed,
                        pendingPagingState = invalidatedPagingState,
                        pendingVisible = invalidatedVisible,
                        onScrollToTop = onScrollToTopOfInvalidated,
                        onLoadMore = onLoadMore,
                        onRetry = onRetry,
                        onIncidentClick = onIncidentClick,
                    )
                }
            }
        }
    }
}
