/*
 * Builds a lazy-list item that hosts an IncidentFeedErrorView filling the item.
 */
package app.incidents.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import net.cylerel.app.incidentfeed.IncidentFeedErrorView

fun WorkItemRenderer(
    state: ContentState,
    onRetry: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context -> IncidentFeedErrorView(context) },
        update = { view -> view.bind(state, onRetry) }
    )
}
