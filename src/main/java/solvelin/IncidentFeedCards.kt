package solvelin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R
import net.cylerel.app.core.Theme

/** One incident of the feed: the feed item view (IncidentFeedItem); a tap reports the card's row id. */
@Composable
fun IncidentCard(theme: Theme, incident: IncidentListItem, onClick: (Int) -> Unit) {
    IncidentFeedItem(incident.incident, theme, { onClick(incident.id) }, Modifier, false, null, currentComposer, 0, 0x30)
}

/** Below the list: a spinner while a next page loads, retry after a failure, or load more. */
@Composable
fun PagingFooter(pagingState: PagingState, onLoadMore: () -> Unit, onRetry: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        when {
            pagingState.loadingNextPage -> CircularProgressIndicator()
            pagingState.error -> TextButton(onClick = onRetry) { Text(stringResource(R.string.incident_feed_retry)) }
            pagingState.hasNextPage -> TextButton(onClick = onLoadMore) { Text(stringResource(R.string.incident_feed_load_more)) }
        }
    }
}
