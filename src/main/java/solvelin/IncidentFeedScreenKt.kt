/*
 * Shows incidents in two tabs, open and closed, each a paged list with pull-to-refresh, a paging
 * footer and a scroll-to-top request. IncidentFeedScreen collects the view model's state and
 * paging flows and passes plain values and callbacks down to IncidentFeedTabs. IncidentFeedTabs
 * holds only the sort dialog flag and picks which IncidentFeedContent to compose from the tab
 * index. Scroll-to-top works as a handshake: a Boolean from the view model makes the list scroll,
 * then the list calls back into the matching view model method. A sort choice made in SortSelector
 * flows up through onSortClick to the view model.
 */
package solvelin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import components.LoadingIndicator
import net.cylerel.app.R
import net.cylerel.app.applyInsetsPadding
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.IncidentFeedSortType
import org.koin.androidx.compose.koinViewModel

/**
 * Renders one paged incident list; the opt-in is needed because the Material pull-refresh APIs
 * used here are experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IncidentFeedContent(
    theme: Theme,
    feed: LazyPagingItems<IncidentListItem>,
    pagingState: PagingState,
    scrollToTop: Boolean,
    onScrollToTop: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onIncidentClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered per call site, so each tab branch in IncidentFeedTabs keeps its own scroll
    // position only while that branch stays composed.
    val listState = rememberLazyListState()

    // Jump back to the first item when requested, then report that it happened
    LaunchedEffect(scrollToTop) {
        // The effect restarts only when the key changes, so a second request while the flag is
        // still true does nothing; the flag has to go back to false before another scroll can
        // happen.
        if (scrollToTop) {
            listState.scrollToItem(0)
            onScrollToTop()
        }
    }

    // Local flag that drives the indicator below, separate from pagingState.isLoading.
    var isRefreshing by remember { mutableStateOf(false) }
    // The pull gesture sets isRefreshing to true, calls onRefresh, then sets it back to false once
    // onRefresh returns.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            onRefresh()
            isRefreshing = false
        },
    )

    // The pullRefresh modifier sits on the outer Box, so the gesture is attached even while the
    // loading spinner replaces the list.
    Box(
        modifier = modifier.fillMaxSize().pullRefresh(pullRefreshState),
    ) {
        // While loading, the whole list, footer included, is replaced by the spinner.
        if (pagingState.isLoading) {
            LoadingIndicator(modifier = Modifier.padding(top = 16.dp))
        } else {
            // The 120dp bottom padding lets the last row and the footer scroll that far past the
            // end of the list.
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 120.dp),
            ) {
                // Indexing into LazyPagingItems is also what tells Paging which items are being
                // viewed, so loads are driven by scrolling; null placeholders render nothing.
                items(count = feed.itemCount) { index ->
                    feed[index]?.let { incident ->
                        IncidentCard(theme = theme, incident = incident, onClick = onIncidentClick)
                    }
                }
                // The footer is always the last item, even when the feed has zero items, so
                // load-more and retry stay reachable on an empty list.
                item {
                    PagingFooter(pagingState = pagingState, onLoadMore = onLoadMore, onRetry = onRetry)
                }
            }
        }

        // Declared after the list so it draws on top of it, pinned to the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Screen entry point: the view model comes from Koin unless one is passed in, and navigation is
 * passed in as lambdas.
 */
@Composable
fun IncidentFeedScreen(
    navigateToIncidentSearch: () -> Unit,
    navigateToIncidentReports: () -> Unit,
    navigateToRecommendedIncidentsFeed: () -> Unit,
    navigateToIncidentDetails: (Int) -> Unit,
    modifier: Modifier.Companion = Modifier,
    viewModel: IncidentFeedViewModel = koinViewModel(),
) {
    // Each collectAsState subscribes to a view model flow and recomposes this screen when it
    // emits.
    val state by viewModel.state.collectAsState()
    val scrollToTopOfOpen by viewModel.scrollToTopOfOpen.collectAsState()
    val openIncidentsPagingState by viewModel.openIncidentsPagingState.collectAsState()
    // Turns the open-incident paging flow into LazyPagingItems for the list; the closed feed below
    // works the same way.
    val openIncidentsFeed = viewModel.openIncidentsFeed.collectAsLazyPagingItems()
    val scrollToTopOfClosed by viewModel.scrollToTopOfClosed.collectAsState()
    val closedIncidentsPagingState by viewModel.closedIncidentsPagingState.collectAsState()
    val closedIncidentsFeed = viewModel.closedIncidentsFeed.collectAsLazyPagingItems()

    // The theme is read straight from settingsRepository on each recomposition rather than
    // collected as a flow. Reading tabIndex.intValue here subscribes this screen to changes of the
    // tab index.
    IncidentFeedTabs(
        theme = viewModel.settingsRepository.getTheme(),
        state = state,
        onSortClick = { viewModel.setOpenIncidentsSortType(it) },
        tabIndex = viewModel.tabIndex.intValue,
        setTabIndex = { viewModel.setTabIndex(it) },
        scrollOpenToTop = scrollToTopOfOpen,
        openPagingState = openIncidentsPagingState,
        openFeed = openIncidentsFeed,
        scrollClosedToTop = scrollToTopOfClosed,
        closedPagingState = closedIncidentsPagingState,
        closedFeed = closedIncidentsFeed,
        onScrollToTopOfOpen = { viewModel.triggerOpenListScrollToTop() },
        onScrollToTopOfClosed = { viewModel.triggerClosedListScrollToTop() },
        onRefresh = viewModel::pullToRefresh,
        onLoadMore = viewModel::loadNextPage,
        onRetry = viewModel::retry,
        onIncidentClick = navigateToIncidentDetails,
        onSearchClick = navigateToIncidentSearch,
        onReportsClick = navigateToIncidentReports,
        onRecommendationsClick = navigateToRecommendedIncidentsFeed,
        modifier = modifier,
    )
}

/**
 * Top bar, tab row and the active list; apart from the dialog flag, every value and action comes
 * from the caller.
 */
@Composable
fun IncidentFeedTabs(
    theme: Theme,
    state: IncidentFeedState,
    onSortClick: (IncidentFeedSortType) -> Unit,
    tabIndex: Int,
    setTabIndex: (Int) -> Unit,
    scrollOpenToTop: Boolean,
    openPagingState: PagingState,
    openFeed: LazyPagingItems<IncidentListItem>,
    scrollClosedToTop: Boolean,
    closedPagingState: PagingState,
    closedFeed: LazyPagingItems<IncidentListItem>,
    onScrollToTopOfOpen: () -> Unit,
    onScrollToTopOfClosed: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onIncidentClick: (Int) -> Unit,
    onSearchClick: () -> Unit,
    onReportsClick: () -> Unit,
    onRecommendationsClick: () -> Unit,
    modifier: Modifier,
) {
    // Whether the sort dialog is open; kept here because only this screen shows it.
    var showSortDialog by remember { mutableStateOf(false) }

    // Picking a type reports it first and then closes the dialog; dismissing closes it without
    // reporting anything.
    if (showSortDialog) {
        SortSelector(
            sortType = state.sortType,
            onSortChange = {
                onSortClick(it)
                showSortDialog = false
            },
            onDismiss = { showSortDialog = false },
        )
    }

    // Only the top window inset is applied here; the Scaffold's inner padding is applied to the
    // Column below.
    Scaffold(
        modifier = modifier.applyInsetsPadding(WindowInsetsSides.Top, null),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.incidents)) },
                actions = {
                    IconButton(onClick = { showSortDialog = true }) {
                        // All three action icons pass a null contentDescription.
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.baseline_tune_24),
                            contentDescription = null,
                        )
                    }
                    IconButton(onClick = onSearchClick) {
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    }
                    IconButton(onClick = onReportsClick) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.baseline_flag_24),
                            contentDescription = null,
                        )
                    }
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The tab row only displays tabIndex and reports clicks; the selection changes only
            // when the caller passes back a new index.
            TabRow(selectedTabIndex = tabIndex) {
                Tab(
                    selected = tabIndex == 0,
                    onClick = { setTabIndex(0) },
                    text = { Text(text = stringResource(R.string.open)) },
                )
                Tab(
                    selected = tabIndex == 1,
                    onClick = { setTabIndex(1) },
                    text = { Text(text = stringResource(R.string.closed)) },
                )
            }

            // Shown above the list on both tabs.
            TextButton(onClick = onRecommendationsClick) {
                Text(text = stringResource(R.string.recommendations))
            }

            // Any tabIndex other than 0 or 1 composes no list at all.
            when (tabIndex) {
                0 -> IncidentFeedContent(
                    theme = theme,
                    feed = openFeed,
                    pagingState = openPagingState,
                    scrollToTop = scrollOpenToTop,
                    onScrollToTop = onScrollToTopOfOpen,
                    onRefresh = onRefresh,
                    onLoadMore = onLoadMore,
                    onRetry = onRetry,
                    onIncidentClick = onIncidentClick,
                )

                // Both tabs get the same refresh, load-more and retry callbacks, so which feed
                // they act on is decided inside the view model.
                1 -> IncidentFeedContent(
                    theme = theme,
                    feed = closedFeed,
                    pagingState = closedPagingState,
                    scrollToTop = scrollClosedToTop,
                    onScrollToTop = onScrollToTopOfClosed,
                    onRefresh = onRefresh,
                    onLoadMore = onLoadMore,
                    onRetry = onRetry,
                    onIncidentClick = onIncidentClick,
                )
            }
        }
    }
}

/**
 * Dialog with one radio row per sort type; tapping outside the dialog or pressing back calls
 * onDismiss.
 */
@Composable
fun SortSelector(
    sortType: IncidentFeedSortType,
    onSortChange: (IncidentFeedSortType) -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(8),
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Rows follow the enum's declaration order, and each label is the raw constant
                // name, not a string resource.
                IncidentFeedSortType.entries.forEach { type ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onSortChange(type) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The radio button and its row both call onSortChange with the same type,
                        // so a tap on either selects it.
                        RadioButton(selected = type == sortType, onClick = { onSortChange(type) })
                        Text(text = type.name)
                    }
                }
                // The label uses the platform's built-in cancel string, so it needs no app string
                // resource.
                TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            }
        }
    }
}
