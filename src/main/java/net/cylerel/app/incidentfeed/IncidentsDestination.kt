package net.cylerel.app.incidentfeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import app.tabroot.TabShellViewModel
import org.koin.compose.koinInject
import solvelin.IncidentsRefreshCoroutine
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.incidentreports.allreports.AllIncidentReportsDestination
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import net.cylerel.app.incidentsearch.IncidentSearchDestination
import net.cylerel.app.evdato.RecommendedIncidentsDestination
import org.koin.androidx.compose.koinViewModel
import solvelin.IncidentFeedScreen
import solvelin.IncidentFeedViewModel

/**
 * The root of the incidents tab: the incident feed (open and closed incidents). A card opens the
 * incident's summary. Each time it shows (again) it shows the tab bar and asks for a refresh
 * (IncidentsRefreshCoroutine, its content effect).
 */
@Parcelize
data object IncidentsDestination : ParcelableScreen {

    override val key: String
        get() = "IncidentsDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: IncidentFeedViewModel = koinViewModel()
        val scope = rememberCoroutineScope()
        val shell = koinInject<TabShellViewModel>()
        LaunchedEffect(Unit, IncidentsRefreshCoroutine(shell, null))
        // The first page of the selected tab is asked for once when the tab is shown.
        LaunchedEffect(Unit) {
            viewModel.paginator.loadNextIncidentsPage(viewModel.getStatus())
        }
        IncidentFeedScreen(
            navigateToIncidentSearch = { navigator.push(IncidentSearchDestination()) },
            navigateToIncidentReports = { navigator.push(AllIncidentReportsDestination) },
            navigateToRecommendedIncidentsFeed = { navigator.push(RecommendedIncidentsDestination) },
            navigateToIncidentDetails = { id ->
                scope.launch {
                    viewModel.findIncidentUuid(id)?.let { navigator.push(IncidentSummaryDestination(it)) }
                }
            },
            viewModel = viewModel,
        )
    }
}
