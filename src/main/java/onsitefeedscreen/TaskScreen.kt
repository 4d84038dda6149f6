package onsitefeedscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.cymevan.ActivityMonitorLambda
import app.cymevan.domain.CymeVanDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import tasks.TaskFeedPagingState

/**
 * The on-site feed as net/cylerel/app/cymevan/OnSiteDestination calls it: the running on-site
 * periods and those ended lately in two tabs (the feed's view model, [ActivityMonitorLambda]), each
 * row a period's name, place and how many of its sensors are on site, off site and pending. The top
 * bar goes up ([onNavigateUp]) and loads the feed again ([onGroupListNavigation]). Written, missing
 * from the first commit; the rows open nothing (the destination routes only an incident's details,
 * [onNavigateToDetail], and an on-site period is no incident).
 */
@Composable
fun TaskScreen(
    onGroupListNavigation: () -> Unit,
    onNavigateUp: () -> Unit,
    onNavigateToDetail: (NavigationArgs) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ActivityMonitorLambda = koinViewModel(),
) {
    val openPaging by viewModel.openPagingState.collectAsStateWithLifecycle()
    val closedPaging by viewModel.closedPagingState.collectAsStateWithLifecycle()
    val open = viewModel.openBelnoRix.value.collectAsLazyPagingItems()
    val closed = viewModel.closedBelnoRix.value.collectAsLazyPagingItems()
    LaunchedEffect(viewModel) { viewModel.pullToRefresh() }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.splash_loading_onsite)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.onsite_back)) }
                },
                actions = {
                    IconButton(onClick = onGroupListNavigation) { Icon(Icons.Filled.Refresh, null) }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            val tab = viewModel.tabIndex.intValue
            TabRow(selectedTabIndex = tab) {
                Tab(selected = tab == 0, onClick = { viewModel.tabIndex.intValue = 0 }, text = { Text(stringResource(R.string.tasks_tab_open)) })
                Tab(selected = tab != 0, onClick = { viewModel.tabIndex.intValue = 1 }, text = { Text(stringResource(R.string.tasks_tab_closed)) })
            }
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
                if (tab == 0) periods(open, openPaging, {}, viewModel::retry)
                else periods(closed, closedPaging, viewModel::loadNextPage, viewModel::retry)
            }
        }
    }
}

/** A feed's periods, then its footer: the next page when the last row shows, a retry, or empty. */
private fun LazyListScope.periods(
    items: LazyPagingItems<CymeVanDomainModel>,
    paging: TaskFeedPagingState,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
) {
    items(count = items.itemCount) { index ->
        val period = items[index] ?: return@items
        OnSitePeriodRow(period)
        if (index == items.itemCount - 1 && paging.hasNextPage) {
            LaunchedEffect(index) { onLoadMore() }
        }
    }
    when {
        paging.error -> item {
            TextButton(onClick = onRetry, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.tasks_retry)) }
        }
        items.itemCount == 0 && !paging.loadingInitialPage -> item {
            Text(stringResource(R.string.tasks_empty), Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.body2)
        }
    }
}

@Composable
private fun OnSitePeriodRow(period: CymeVanDomainModel) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(period.name.orEmpty(), style = MaterialTheme.typography.subtitle1)
        if (!period.location.isNullOrBlank()) Text(period.location, style = MaterialTheme.typography.body2)
        Text(
            "${stringResource(R.string.onsite_on_site)} ${period.onSiteCount} (${period.onSitePercent}%) · " +
                "${stringResource(R.string.onsite_off_site)} ${period.offSiteCount} (${period.offSitePercent}%) · " +
                "${stringResource(R.string.onsite_pending)} ${period.pendingCount} (${period.pendingPercent}%)",
            style = MaterialTheme.typography.caption,
        )
    }
}
