/*
 * Builds a two-tab task list screen in Compose. TaskListScreen collects state and two paged item
 * streams from TaskListViewModel, then passes them with view-model method references to
 * TaskTabsContent. TaskTabsContent draws the top bar and tab header and picks the open or closed
 * stream by tab index. TaskTabsScaffold renders one stream in a lazy column with pull-to-refresh,
 * shows a loading indicator instead while the paging state is enabled, and scrolls to the top when
 * the state asks. ToggleChip is a separate button styled as a selectable chip.
 */
package app.paging

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import components.LoadingIndicator
import app.layout.screenModifier
import app.theme.chipShape
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.core.Theme
import tasks.TaskListViewModel
import tasks.TaskListViewModel.TaskListState
import tasks.TaskFeedPagingState

@Composable
fun ToggleChip(
    checked: Boolean,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Only the unselected chip gets an outline
    val unselectedBorder: BorderStroke? = if (!checked) {
        BorderStroke(1.dp, MaterialTheme.colors.primary)
    } else {
        null
    }
    // Colours invert between states: checked fills with primary and uses onPrimary text, while
    // unchecked uses a surface fill with primary text, matching its primary outline.
    val containerColor = if (checked) MaterialTheme.colors.primary else MaterialTheme.colors.surface
    val contentColor = if (checked) MaterialTheme.colors.onPrimary else MaterialTheme.colors.primary

    val colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, contentColor = contentColor)

    Button(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.chipShape,
        border = unselectedBorder,
        colors = colors
    ) {
        Text(label)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TaskTabsScaffold(
    openBelnoRix: LazyPagingItems<*>,
    openPagingState: TaskFeedPagingState,
    scrollToTop: Boolean,
    theme: Theme,
    onScrollToTop: () -> Unit,
    onRetry: () -> Unit,
    onTaskClick: (Screen) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The list state is remembered where this scaffold is called. TaskTabsContent calls it from
    // two separate if/else branches, so switching tabs drops one branch's remembered state and
    // creates the other's, and scroll position is not kept across switches.
    val columnScrollState = rememberLazyListState()

    // Jumps back to the first item whenever a scroll to the top is requested
    LaunchedEffect(scrollToTop) {
        // The effect restarts whenever the flag changes and acts only on true. scrollToItem
        // suspends until the jump finishes, so onScrollToTop runs only after the list is at item
        // 0. A change from false to true scrolls and then calls back; a change from true to false
        // does nothing.
        if (scrollToTop) {
            columnScrollState.scrollToItem(0)
            onScrollToTop()
        }
    }

    var refreshing by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh = {
        refreshing = true
        onRefresh()
        refreshing = false
    })

    Box(modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // While enabled is true the list is not composed at all and only the loading indicator
        // shows, but the pullRefresh modifier on the Box still applies.
        if (openPagingState.enabled) {
            LoadingIndicator(Modifier.padding(top = 16.dp))
        } else {
            // Puts 8dp above the first item and 120dp of empty space after the last item, with no
            // horizontal padding.
            val scaffoldPadding = PaddingValues(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 120.dp)
            LazyColumn(
                state = columnScrollState,
                contentPadding = scaffoldPadding
            ) {
                belnoRixItems(openBelnoRix, openPagingState, theme, onTaskClick, onLoadMore, onRetry)
            }
        }

        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun TaskListScreen(
    onScanClick: () -> Unit,
    navigateToTaskSearch: () -> Unit,
    navigateToTaskDetails: (Screen) -> Unit,
    modifier: Modifier = Modifier,
    model: TaskListViewModel
) {
    // Each flow is collected with lifecycle awareness, so collection stops while the lifecycle is
    // below STARTED. The paged streams are read from .value during composition and turned into
    // lazy paging items by collectAsLazyPagingItems.
    val state by model.state.collectAsStateWithLifecycle()
    val openPagingState by model.pullToRefreshState.collectAsStateWithLifecycle()
    val openBelnoRix = model.openBelnoRix.value.collectAsLazyPagingItems()
    val closedPagingState by model.closedPagingState.collectAsStateWithLifecycle()
    val closedBelnoRix = model.closedBelnoRix.value.collectAsLazyPagingItems()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so onStart runs when this screen enters composition and again
    // only if the owner changes. Nothing is undone on dispose.
    DisposableEffect(lifecycleOwner) {
        model.onStart()
        onDispose { }
    }
    // Reading intValue makes this screen recompose when the tab index changes, and setTabIndex
    // writes to the same holder.
    val tabIndex: Int = model.tabIndex.intValue
    val setTabIndex: (Int) -> Unit = { index -> model.tabIndex.intValue = index }
    val current: Theme = model.theme.getCurrent()

    // Arguments are positional, and several have the type () -> Unit, so their order must match
    // TaskTabsContent's parameters. A swap still compiles but wires the wrong action, for example
    // retry into the load-more slot.
    TaskTabsContent(
        tabIndex,
        setTabIndex,
        current,
        state,
        openPagingState,
        openBelnoRix,
        closedPagingState,
        closedBelnoRix,
        onScanClick,
        navigateToTaskSearch,
        model::onScrollToTopOfOpen,
        model::onScrollToTopOfClosed,
        model::retry,
        model::loadNextPage,
        model::pullToRefresh,
        navigateToTaskDetails,
        model::selectScheduledTasks,
        model::selectSmartTasks,
        modifier
    )
}

@Composable
fun TaskTabsContent(
    selectedTabIndex: Int,
    setTabIndex: (Int) -> Unit,
    theme: Theme,
    state: TaskListState,
    openPagingState: TaskFeedPagingState,
    openBelnoRix: LazyPagingItems<*>,
    closedPagingState: TaskFeedPagingState,
    closedBelnoRix: LazyPagingItems<*>,
    onScanClick: () -> Unit,
    onSearchClick: () -> Unit,
    onScrollToTopOfOpen: () -> Unit,
    onScrollToTopOfClosed: () -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onTaskClick: (Screen) -> Unit,
    onScheduledTasksClick: () -> Unit,
    onSmartTasksCLick: () -> Unit,
    modifier: Modifier
) {
    Scaffold(
        modifier = screenModifier(16, modifier),
        topBar = { TaskTopBar(onScanClick, onSearchClick) }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            TaskTabsHeader(selectedTabIndex, setTabIndex, state, onScheduledTasksClick, onSmartTasksCLick)
            // Index 0 shows the open stream and every other index shows the closed one. Both tabs
            // get the same retry, load-more and refresh callbacks, so those actions are not told
            // which tab called them.
            if (selectedTabIndex == 0) {
                TaskTabsScaffold(
                    openBelnoRix, openPagingState, state.scrollToTopOfOpen, theme, onScrollToTopOfOpen,
                    onRetry, onTaskClick, onLoadMore, onRefresh
                )
            } else {
                TaskTabsScaffold(
                    closedBelnoRix, closedPagingState, state.scrollToTopOfClosed, theme, onScrollToTopOfClosed,
                    onRetry, onTaskClick, onLoadMore, onRefresh
                )
            }
        }
    }
}
