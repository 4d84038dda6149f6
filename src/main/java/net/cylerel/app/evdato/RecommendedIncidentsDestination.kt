package net.cylerel.app.evdato

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.evdato.ui.IncidentsScreen
import app.evdato.ui.RecommendedIncidentsContentLambda
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import org.koin.compose.koinInject

/**
 * The recommended incidents (the incident feed's Recommendations button): the pending and the
 * invalidated incidents the incident search sync brings, a tab each; a row opens the incident's
 * summary. While it shows, the tab bar shows (its content effect).
 */
@Parcelize
data object RecommendedIncidentsDestination : ParcelableScreen {

    override val key: String
        get() = "RecommendedIncidentsDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val shell = koinInject<TabShellViewModel>()
        LaunchedEffect(Unit, RecommendedIncidentsContentLambda(shell, null))
        IncidentsScreen(
            navigateBack = { navigator.pop() },
            navigateToIncident = { navigator.push(IncidentSummaryDestination(it.incidentUuid)) },
        )
    }
}
