package net.cylerel.app.unscheduledformfeed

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
import net.cylerel.app.forms.formpages.FormPagesDestination
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import net.cylerel.app.admin.sensors.SensorAccountDestination
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResultStore
import net.cylerel.app.core.navigation.currentResultStore
import net.cylerel.app.core.navigation.rememberOpenFormReport

/**
 * The unscheduled forms (deep link Forms, the account page's forms entry): the completed forms
 * timeline and the forms that can be filled in.
 */
@Parcelize
data object UnscheduledFormsDestination : ParcelableScreen {

    override val key: String
        get() = "UnscheduledFormsDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val shell = koinInject<TabShellViewModel>()
        LaunchedEffect(Unit, RefreshFeedEffect(shell, null))
        val viewModel = koinViewModel<UnscheduledTimelineViewModel>()
        viewModel.applyAccountResult(currentResultStore())
        UnscheduledTimelineScreen(
            navigateBack = { navigator.pop() },
            // A tapped form (its monitor id) opens its pages with its open report's event uuid (a new report once that one is completed).
            navigateToFormPage = { monitorId ->
                viewModel.formsState.value.forms.firstOrNull { it.monitorId.toString() == monitorId }?.let {
                    navigator.push(FormPagesDestination(it.formId, it.monitorId, it.periodId, null, it.eventUuid.takeIf { _ -> it.completedPages < it.totalPages }))
                }
            },
            // A report (its event uuid) opens its form's pages with it, as the incident summary opens its forms.
            navigateToFormReport = rememberOpenFormReport(navigator),
            // The account chip opens the account picker; the accounts picked filter the timeline.
            navigateToAccountSelection = { ids -> navigator.push(SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(ids))) },
            viewModel = viewModel
        )
    }
}

/** The accounts picked in the account picker (ACCOUNT_RESULT), taken once as the timeline's account filter. */
internal fun UnscheduledTimelineViewModel.applyAccountResult(results: NavigationResultStore) {
    results.getResult<NavigationArgs.ContainerResult>("ACCOUNT_RESULT").value?.let {
        setAccountFilter(it.ids)
        results.removeResult("ACCOUNT_RESULT")
    }
}
