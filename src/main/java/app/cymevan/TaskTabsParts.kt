package app.cymevan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.cymevan.domain.CymeVanDomainModel
import kotlinx.coroutines.CoroutineScope
import net.cylerel.app.R
import tasks.TaskFeedPagingState

// The slots of the lowered on-site task list (TaskListScreenKt's TaskTabs and BelnoRix), in no file
// of the first commit; its compiled slot classes (CymeVanScaffoldContent, OnSiteTaskListContent,
// CymeVanPagerPage ...) are another version's (their BelnoRix takes another shape).

/**
 * The task list's top bar: the on-site title, back ([onBack]) and the feed asked for again
 * ([onRefresh]), as the screen's caller hands them on (its first and second callbacks).
 */
fun TaskTabsTopBar(onRefresh: () -> Unit, onBack: () -> Unit): @Composable () -> Unit = {
    TopAppBar(
        title = { Text(stringResource(R.string.splash_loading_onsite)) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.onsite_back)) }
        },
        actions = {
            IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, null) }
        },
    )
}

/**
 * The task list's body: the open (running) and closed (ended) on-site periods in two tabs, the one
 * picked ([tabIndex], [setTabIndex]) listed by BelnoRix with its paging, scroll-to-top and callbacks.
 */
fun TaskTabsContent(
    tabIndex: Int,
    setTabIndex: (Int) -> Unit,
    openItems: LazyPagingItems<*>,
    openPagingState: TaskFeedPagingState,
    scrollOpenToTop: Boolean,
    onScrollToTopOfOpen: () -> Unit,
    onRetry: () -> Unit,
    onTaskClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    closedItems: LazyPagingItems<*>,
    closedPagingState: TaskFeedPagingState,
    scrollClosedToTop: Boolean,
    onScrollToTopOfClosed: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(Modifier.fillMaxSize().padding(paddingValues)) {
        TabRow(selectedTabIndex = tabIndex) {
            Tab(selected = tabIndex == 0, onClick = { setTabIndex(0) }, text = { Text(stringResource(R.string.tasks_tab_open)) })
            Tab(selected = tabIndex == 1, onClick = { setTabIndex(1) }, text = { Text(stringResource(R.string.tasks_tab_closed)) })
        }
        if (tabIndex == 0) {
            BelnoRix(openItems, openPagingState, scrollOpenToTop, onScrollToTopOfOpen, onRetry, onTaskClick, onLoadMore, onRefresh, Modifier, currentComposer, 0)
        } else {
            BelnoRix(closedItems, closedPagingState, scrollClosedToTop, onScrollToTopOfClosed, onRetry, onTaskClick, onLoadMore, onRefresh, Modifier, currentComposer, 0)
        }
    }
}

/**
 * A feed's rows: each period (its name, place and how many of its sensors are on site, off site and
 * pending) opens its details ([onItemClick] with its period id); at the last row the next page is
 * asked for while the server has more ([onLoadMore]); a failed request offers [onRetry].
 */
class BelnoRixItems(
    private val pagingItems: LazyPagingItems<*>,
    private val pagingState: TaskFeedPagingState,
    private val onItemClick: (Int) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        items(count = pagingItems.itemCount) { index ->
            val period = pagingItems[index] as? CymeVanDomainModel ?: return@items
            Column(Modifier.fillMaxWidth().clickable { onItemClick(period.periodId.toInt()) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(period.name.orEmpty(), style = MaterialTheme.typography.subtitle1)
                if (!period.location.isNullOrBlank()) Text(period.location, style = MaterialTheme.typography.body2)
                Text(
                    "${stringResource(R.string.onsite_on_site)} ${period.onSiteCount} (${period.onSitePercent}%) · " +
                        "${stringResource(R.string.onsite_off_site)} ${period.offSiteCount} (${period.offSitePercent}%) · " +
                        "${stringResource(R.string.onsite_pending)} ${period.pendingCount} (${period.pendingPercent}%)",
                    style = MaterialTheme.typography.caption,
                )
            }
            if (index == pagingItems.itemCount - 1 && pagingState.hasNextPage) {
                LaunchedEffect(index) { onLoadMore() }
            }
        }
        when {
            pagingState.error -> item {
                TextButton(onClick = onRetry, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.tasks_retry)) }
            }
            pagingItems.itemCount == 0 -> item {
                Text(stringResource(R.string.tasks_empty), Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.body2)
            }
        }
    }
}

/** A feed asked for again goes back to its first row ([scrollToTop]), then tells it did ([onScrollToTop]). */
@Suppress("UNUSED_PARAMETER")
fun ScrollToTopEffect(
    scrollToTop: Boolean,
    listState: LazyListState,
    onScrollToTop: () -> Unit,
    unused: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (scrollToTop) {
        listState.scrollToItem(0)
        onScrollToTop()
    }
}
