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
            // A form or a report opens its pages in FormPagesDestination, whose view model is not in
            // the app's Koin yet (FormStateLoader needs the form page report, monitor and report
            // DAOs still out of the build, issue 14): until it is, they only show.
            navigateToFormPage = { },
            navigateToFormReport = { },
            // No account selector screen is in the app yet; the account chip opens nothing.
            navigateToAccountSelection = { },
            viewModel = viewModel
        )
    }
}
