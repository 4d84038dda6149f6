package net.cylerel.app.incidentfeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import org.koin.androidx.compose.koinViewModel
import solvelin.IncidentFeedScreen
import solvelin.IncidentFeedViewModel

/**
 * The root of the incidents tab: the incident feed (open and closed incidents). A card opens the
 * incident's summary.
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
        // The first page of the selected tab is asked for once when the tab is shown.
        LaunchedEffect(Unit) {
            viewModel.paginator.loadNextIncidentsPage(viewModel.getStatus())
        }
        IncidentFeedScreen(
            navigateToIncidentSearch = {},
            navigateToIncidentReports = {},
            navigateToRecommendedIncidentsFeed = {},
            navigateToIncidentDetails = { id ->
                scope.launch {
                    viewModel.findIncidentUuid(id)
                }
            },
            viewModel = viewModel,
        )
    }
}
