package net.cylerel.app.incidents.forms.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.feed.ui2.RefreshFeedEffect
import app.feed.ui2.UnscheduledTimelineScreen
import app.feed.ui2.UnscheduledTimelineViewModel
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import net.cylerel.app.forms.formpages.FormPagesDestination
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import net.cylerel.app.admin.sensors.SensorAccountDestination
import net.cylerel.app.unscheduledformfeed.applyAccountResult

/**
 * The incident's attach-form selection (IncidentFormSelectionFragment's screen, opened by the
 * summary's add-form action): the completed and available forms, as AvailableFormsFragment shows
 * them. A picked report (its event uuid) goes back to the summary as INCIDENT_FORM_SELECTION_RESULT,
 * which attaches it; a picked form opens its pages, its open (or new) report attached once a page is completed.
 * The account chip opens the account picker, whose accounts filter the reports.
 */
@Parcelize
data class IncidentFormSelectionDestination(val incidentUuid: String) : ParcelableScreen {

    override val key: String
        get() = "IncidentFormSelectionDestination $incidentUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val results = currentResultStore()
        val shell = koinInject<TabShellViewModel>()
        LaunchedEffect(Unit, RefreshFeedEffect(shell, null))
        val viewModel = koinViewModel<UnscheduledTimelineViewModel>()
        viewModel.applyAccountResult(results)
        val attach = { eventUuid: String? ->
            eventUuid?.let { results.setResult("INCIDENT_FORM_SELECTION_RESULT", NavigationArgs.IncidentFormSelectionResult(listOf(it))) }
        }
        UnscheduledTimelineScreen(
            navigateBack = { navigator.pop() },
            navigateToFormPage = { monitorId ->
                viewModel.formsState.value.forms.firstOrNull { it.monitorId.toString() == monitorId }?.let {
                    // A form with no open report (none yet, or its latest completed) gets the uuid its pages' report is filled under (the
                    // form state loader keeps a given one); in selection mode a completed page sends it back.
                    val eventUuid = it.eventUuid?.takeIf { _ -> it.completedPages < it.totalPages } ?: "${System.currentTimeMillis()}.${java.util.UUID.randomUUID()}"
                    navigator.replace(FormPagesDestination(it.formId, it.monitorId, it.periodId, null, eventUuid, isFormSelectionMode = true))
                }
            },
            navigateToFormReport = { eventUuid -> attach(eventUuid); navigator.pop() },
            navigateToAccountSelection = { ids -> navigator.push(SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(ids))) },
            viewModel = viewModel
        )
    }
}
