package app.evdato.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import model.Incident
import net.cylerel.app.R
import net.cylerel.app.core.Theme

/** The recommended incidents' view model under the name their screen (IncidentsScreen) uses. */
typealias IncidentsViewModel = RecommendedIncidentsViewModel

/** The load flags of one recommended incidents list (RecommendedIncidentsPagingState). */
typealias IncidentPagingState = RecommendedIncidentsPagingState

/** The list's first page is being fetched. */
val IncidentPagingState.isLoading: Boolean get() = loadingInitialPage

/** The recommended incidents screen's top bar: its title and back. */
@Composable
fun IncidentsTopBar(onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.recommendations)) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
    )
}

/** The two lists' tabs: pending (0) and invalidated (1). */
@Composable
fun IncidentTabs(selectedTabIndex: Int, onTabClick: (Int) -> Unit) {
    Tab(selected = selectedTabIndex == 0, onClick = { onTabClick(0) }, text = { Text(stringResource(R.string.recommended_incidents_pending)) })
    Tab(selected = selectedTabIndex == 1, onClick = { onTabClick(1) }, text = { Text(stringResource(R.string.recommended_incidents_invalidated)) })
}

/**
 * The incidents of one list, each a row (name and priority) that opens it; below them a spinner
 * while the next page is fetched, retry after a failure, or load more while the server has more;
 * the empty message when there are none.
 */
fun LazyListScope.incidentFeedItems(
    incidents: LazyPagingItems<Incident>,
    pagingState: IncidentPagingState,
    theme: Theme,
    onIncidentClick: (Incident) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
) {
    if (incidents.itemCount == 0 && !pagingState.loadingNextPage && !pagingState.error) {
        item { Text(stringResource(R.string.incident_feed_empty), modifier = Modifier.padding(16.dp)) }
    }
    items(incidents.itemCount) { index ->
        incidents[index]?.let { incident ->
            Column(modifier = Modifier.fillMaxWidth().clickable { onIncidentClick(incident) }.padding(16.dp)) {
                Text(incident.name ?: "", style = MaterialTheme.typography.subtitle1)
                Text(incident.priority.name, style = MaterialTheme.typography.caption)
            }
        }
    }
    item {
        Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            when {
                pagingState.loadingNextPage -> CircularProgressIndicator()
                pagingState.error -> TextButton(onClick = onRetry) { Text(stringResource(R.string.incident_feed_retry)) }
                pagingState.hasNextPage -> TextButton(onClick = onLoadMore) { Text(stringResource(R.string.incident_feed_load_more)) }
            }
        }
    }
}
