/*
 * Collects the view model's query, filter state and results, and draws a top bar with a back arrow
 * and a text field, a horizontally scrolling row of filter chips, and the incidents found. Text
 * edits and chip taps go straight to the view model, which searches again; the screen itself holds
 * no state. Results separate null, before any search has finished, from an empty list, and only
 * the empty list shows the no-results message. A tapped row either returns its uuid or opens the
 * incident's summary, depending on the arguments' single-selection flag.
 */
package app.incidents.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import chips.FilterChip
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import net.cylerel.app.incidentsearch.domain.ClosedIncidents
import net.cylerel.app.incidentsearch.domain.HighPriority
import net.cylerel.app.incidentsearch.domain.IncidentSearchFilter
import net.cylerel.app.incidentsearch.domain.Last24Hours
import net.cylerel.app.incidentsearch.domain.Last30Days
import net.cylerel.app.incidentsearch.domain.Last7Days
import net.cylerel.app.incidentsearch.domain.LowPriority
import net.cylerel.app.incidentsearch.domain.MediumPriority
import net.cylerel.app.incidentsearch.domain.OpenIncidents

/**
 * The incident search screen as IncidentSearchDestination calls it (missing from the first
 * commit): the text field, the filter chips and the incidents found. A tapped incident is handed
 * back ([onCommentsChanged], the destination's incident result) in selection mode, else opened.
 * The other navigation callbacks belong to parts of the screen not in the build (the pickers'
 * filter sheet, creating an incident).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun incidentSearchRoute(
    navigationArgs: NavigationArgs.IncidentSearchArgs,
    onDismiss: () -> Unit,
    onCommentsChanged: (String) -> Unit,
    onSearchNavigate: (Screen, Boolean) -> Unit,
    onNavigateToIncident: (Screen) -> Unit,
    onNavigateToActivity: (Screen) -> Unit,
    onNavigateToTestERetrieveItems: (Screen) -> Unit,
    onNavigateToIntermediate: (Screen) -> Unit,
    onNavigateToIntermediate1: ((Screen) -> Unit)?,
    viewModel: IncidentSearchViewModel,
) {
    // Each flow is collected separately, so a change in any of them recomposes the screen.
    val query by viewModel.query.collectAsState()
    val state by viewModel.state.collectAsState()
    val results by viewModel.results.collectAsState()
    Column(Modifier.fillMaxSize()) {
        // The search field sits in the title slot, and every keystroke updates the view model's
        // query.
        TopAppBar(
            navigationIcon = { IconButton(onClick = onDismiss) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
            title = {
                TextField(value = query, onValueChange = viewModel::onQueryChange, singleLine = true,
                    label = { Text(stringResource(R.string.incident_search_hint)) })
            },
        )
        // The chip row scrolls horizontally so every filter stays reachable when the row is wider
        // than the screen.
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(8.dp)) {
            // Selection is read from the collected state, so each chip updates when the filters
            // change. A tap toggles that filter in the view model.
            viewModel.filters.forEach { filter ->
                FilterChip(stringResource(filterLabel(filter)), Modifier.padding(end = 8.dp), 0,
                    viewModel.isSelected(filter, state), false, true, null) { viewModel.onFilterClick(filter) }
            }
        }
        // Copied into a local val so the null check can smart-cast it.
        val found = results
        // Null falls through to the list as an empty list. Before the first search finishes, the
        // screen shows neither rows nor the empty message.
        if (found != null && found.isEmpty()) {
            Text(stringResource(R.string.incident_search_empty), Modifier.padding(16.dp))
        } else {
            LazyColumn {
                // Rows are keyed by uuid, so the list keeps item identity when results change.
                items(found.orEmpty(), key = { it.uuid }) { row ->
                    Text(row.name.orEmpty(), Modifier.fillMaxWidth().clickable {
                        // In single-selection mode the uuid goes back to the caller instead of
                        // opening the incident.
                        if (navigationArgs.isSingleSelectionMode) onCommentsChanged(row.uuid)
                        else onNavigateToIncident(IncidentSummaryDestination(row.uuid))
                    }.padding(16.dp))
                }
            }
        }
    }
}

/**
 * Maps each chip to its label resource. Anything unmatched falls to the video label; among the
 * chips the view model offers, that is only the video filter.
 */
private fun filterLabel(filter: IncidentSearchFilter): Int = when (filter) {
    OpenIncidents -> R.string.incident_search_filter_open
    ClosedIncidents -> R.string.incident_search_filter_closed
    HighPriority -> R.string.incident_search_filter_high
    MediumPriority -> R.string.incident_search_filter_medium
    LowPriority -> R.string.incident_search_filter_low
    is Last24Hours -> R.string.incident_search_filter_24_hours
    is Last7Days -> R.string.incident_search_filter_7_days
    is Last30Days -> R.string.incident_search_filter_30_days
    else -> R.string.incident_search_filter_video
}
