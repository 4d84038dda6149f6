/*
 * Renders the events screen. EventsScreen collects the view model's pending events as
 * lifecycle-aware state and its paging data as lazy paging items. It passes both to EventsContent,
 * which places them in a scaffold under a top bar that triggers back navigation.
 */
package app.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import app.compose.scaffold.IncidentScaffold
import app.compose.theme.LocalAppColors
import app.ui.modifier.screenModifier
import com.google.common.collect.ImmutableList
import org.koin.androidx.compose.koinViewModel

@Composable
fun EventsScreen(
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EventsViewModel = koinViewModel()
) {
    // Starts as an empty list until the flow emits, so the first frame shows no pending events.
    val pendingEvents by viewModel.pendingEvents.collectAsStateWithLifecycle(initialValue = emptyList())
    val pagingItems = viewModel.pagingData.value.collectAsLazyPagingItems()
    // The collected list is copied into an ImmutableList to match the type of EventsContent's
    // events parameter.
    EventsContent(ImmutableList.copyOf(pendingEvents), pagingItems, navigateBack, modifier)
}

@Composable
fun EventsContent(
    events: ImmutableList<SensorPlacedEvent2QueryModel>,
    pendingEvents: LazyPagingItems<EventQueryModel>,
    onBackClick: () -> Unit,
    modifier: Modifier
) {
    // The content slot shows PullToReload first and then EventItems with both lists.
    IncidentScaffold(
        modifier = modifier.screenModifier(),
        topBar = { ActivePeriodItem(onBackClick) },
        backgroundColor = LocalAppColors.current.background,
        content = {
            PullToReload()
            EventItems(events, pendingEvents)
        })
}
