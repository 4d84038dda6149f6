/*
 * Builds a ReportApi from the injected client provider and preferences. It then creates the
 * screen's view model from a database query source and an IncidentReportSync that share one
 * DatabaseHolder, runs a one-time effect with the tab shell and renders the reports screen.
 */
package net.cylerel.app.incidentreports.allreports

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.database2.DatabaseHolder
import app.incident.sync.IncidentReportSync
import app.incidents.allreports.AllIncidentReportsLoadCoroutine
import app.incidents.allreports.AllIncidentReportsScreen
import app.incidents.allreports.MediaViewerEffect
import app.network.ReportApi
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.reportcontent.DatabaseReportQuerySource
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.incidentreports.reports.IncidentReportsDestination
import org.koin.compose.koinInject

/**
 * All stored incident reports, grouped by incident (the incident feed's flag icon pushes it). When
 * it starts the tab bar shows; a row pushes that incident's reports.
 */
@Parcelize
data object AllIncidentReportsDestination : ParcelableScreen {

    /**
     * As a data object it has a single instance, so one fixed key is enough.
     */
    override val key: String
        get() = "AllIncidentReportsDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val holder = koinInject<DatabaseHolder>()
        // A new ReportApi is built on every recomposition, but only the first creation of the view
        // model uses one.
        val reportApi = ReportApi(koinInject<ApiClientProvider>(), koinInject<AppPreferences>())
        // The viewModel initializer runs only when this owner has no stored instance, so later
        // recompositions reuse the same view model.
        val viewModel = viewModel { MediaViewerEffect(DatabaseReportQuerySource(holder), IncidentReportSync(reportApi, holder)) }
        // Keyed on Unit, the effect runs once each time the screen enters composition.
        LaunchedEffect(Unit, AllIncidentReportsLoadCoroutine(koinInject<TabShellViewModel>(), null))
        // Each row gives its incident id, which becomes a new IncidentReportsDestination on the
        // stack.
        AllIncidentReportsScreen.Screen(
            onOpenIncidentReports = { navigator.push(IncidentReportsDestination(it)) },
            modifier = Modifier,
            viewModel = viewModel,
        )
    }
}
