/*
 * Builds a paged list of incidents inside a scaffold with a back arrow, taking the database and
 * the settings from Koin. The paging flow feeds the lazy column, which loads further pages as rows
 * are read. Each loaded item becomes a tappable row showing its name and priority.
 */
package incidentsupdated

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.compose.collectAsLazyPagingItems
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.R
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import org.koin.compose.koinInject

/**
 * The incidents-updated feed (net.cylerel.app.valnetia.IncidentsUpdatedDestination): the incidents
 * other users changed, newest change first, paged from the database's incident paging factory
 * (for the signed-in user's id, which the settings keep under getCurrentUserId; no start time is
 * given, so every change counts); a row opens the incident's summary.
 */
@Composable
fun IncidentsUpdatedScreen(navigateBack: () -> Unit, navigate: (Screen) -> Unit) {
    // The !! throws if the holder has no database yet, so the database must be open before this
    // screen is composed.
    val database = koinInject<DatabaseHolder>().database!!
    val settings = koinInject<AppPreferences>()
    // remember keeps one Pager across recompositions. Without it, each recomposition would build a
    // new pager and restart paging from the first page of 20.
    val incidents = remember {
        Pager(PagingConfig(pageSize = 20)) { database.incidentPagingFactory().createPagingSource(settings.getCurrentUserId(), 0L) }.flow
    }.collectAsLazyPagingItems()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.incidents)) },
                navigationIcon = { IconButton(onClick = navigateBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Reading incidents[index] both returns the item and tells Paging which position is in
            // view, which is what triggers the next page load. The item is null while it is not
            // yet loaded, and then nothing is drawn.
            items(incidents.itemCount) { index ->
                incidents[index]?.let { incident ->
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .clickable { incident.incidentUuid?.let { navigate(IncidentSummaryDestination(it)) } }
                            .padding(16.dp),
                    ) {
                        // A null name shows as empty text. A row whose incident has no uuid is
                        // still drawn, but its tap does nothing.
                        Text(incident.name ?: "", style = MaterialTheme.typography.subtitle1)
                        Text(incident.incidentPriority.name, style = MaterialTheme.typography.caption)
                    }
                }
            }
        }
    }
}
