package net.cylerel.app.unscheduledformfeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.feed.ui2.RefreshFeedEffect
import app.feed.ui2.UnscheduledTimelineScreen
import app.feed.ui2.UnscheduledTimelineViewModel
import app.tabroot.AllIncidentReportsViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.forms.formpages.FormPagesDestination
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The unscheduled forms (deep link Forms, the account page's forms entry): the completed forms
 * timeline and the forms that can be filled in. A form or a completed report opens its pages.
 */
@Parcelize
data object UnscheduledFormsDestination : ParcelableScreen {

    override val key: String
        get() = "UnscheduledFormsDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val shell = koinInject<AllIncidentReportsViewModel>()
        LaunchedEffect(Unit, RefreshFeedEffect(shell, null))
        val viewModel = koinViewModel<UnscheduledTimelineViewModel>()
        UnscheduledTimelineScreen(
            navigateBack = { navigator.pop() },
            navigateToFormPage = { monitorId ->
                viewModel.formsState.value.forms.firstOrNull { it.monitorId.toString() == monitorId }?.let {
                    navigator.push(FormPagesDestination(it.formId, it.monitorId, it.periodId, null, it.eventUuid))
                }
            },
            navigateToFormReport = { eventUuid ->
                viewModel.timelineEntries.value.firstOrNull { it.eventUuid == eventUuid }?.let {
                    navigator.push(FormPagesDestination(it.formId, it.monitorId, 0L, null, it.eventUuid))
                }
            },
            // No account selector screen is in the app yet; the account chip opens nothing.
            navigateToAccountSelection = { },
            viewModel = viewModel
        )
    }
}
