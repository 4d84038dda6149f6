/*
 * Compose UI for the work screen, made of a loading placeholder and the work list. WorkContent
 * draws an incidents section from state.incidents: a labeled header, one row per incident, and a
 * footer that opens the full incident list. Incident rows send their incident to
 * navigateToIncident1. The whole section is skipped when there are no incidents.
 */
package work

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import lg.LatestIncidentDomainModel
import modifiers.loadingEffect
import net.cylerel.app.R
import net.cylerel.app.core.Theme

@Composable
fun WorkLoadingPlaceholder(modifier: Modifier = Modifier) {
    // The placeholder is a padded surface-colored block holding one 50dp bar, drawn in the
    // background color with the loading effect applied.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(12.dp)
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(MaterialTheme.colors.background)
                .loadingEffect()
        )
    }
}

@Composable
fun WorkContent(
    schedule: LazyPagingItems<WorkListItem>,
    state: WorkViewState,
    theme: Theme,
    navigateToDeviceIssues: () -> Unit,
    navigateToIncident1: (Incident) -> Unit,
    navigateToIncident2: (EventCommand) -> Unit,
    navigateToAllIncidents: () -> Unit,
    navigateToTask: (Task) -> Unit,
    modifier: Modifier = Modifier
) {
    // The 120dp bottom padding lets the last rows scroll up past that much empty space.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 8.dp, bottom = 120.dp),
    ) {
        // The header and footer are added only together with at least one incident row, so an
        // empty list shows no incidents section.
        if (state.incidents.isNotEmpty()) {
            item(
                contentType = WorkListContentType.LABELED_HEADER
            ) {
                LabeledHeader(
                    label = stringResource(R.string.work_incidents)
                )
            }

            // LazyColumn needs unique keys, so two incidents with the same incidentUuid would fail
            // at runtime.
            items(
                items = state.incidents,
                key = LatestIncidentDomainModel::incidentUuid
            ) { incident ->
                LatestIncidentItem(incident, navigateToIncident1)
            }

            // Each header and footer has its own contentType, so Compose reuses compositions only
            // between items of the same kind.
            item(
                contentType = WorkListContentType.INCIDENTS_FOOTER
            ) {
                IncidentsFooter(navigateToAllIncidents)
            }
        }
    }
}
