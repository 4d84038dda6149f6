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
 * timeline and the forms that can be filled in.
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
            // A tapped form (its monitor id) opens its pages with its open report's event uuid.
            navigateToFormPage = { monitorId ->
                viewModel.formsState.value.forms.firstOrNull { it.monitorId.toString() == monitorId }?.let {
                    navigator.push(FormPagesDestination(it.formId, it.monitorId, it.periodId, null, it.eventUuid))
                }
            },
            // A report (its event uuid) would open by FormPagesArgs.formReportId, which
            // FormPagesDestination does not carry: a tapped report only shows.
            navigateToFormReport = { },
            // No account selector screen is in the app yet; the account chip opens nothing.
            navigateToAccountSelection = { },
            viewModel = viewModel
        )
    }
}
