package net.cylerel.app.forms.formpages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.forms.formpages.FormPagesContentContinuation
import app.forms.formpages.FormPagesScreen
import app.forms.formpages.FormPageNavigationHandler
import app.forms.formpages.StateNavigationHandler
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject

/**
 * The pages of one form of a task period (deep link FormPages, the task details' page lists). Its
 * content effect (FormPagesContentContinuation) shows the tab bar. A form report not stored on the
 * device opens by its [formReportId]: the view model fetches it and takes the ids from it.
 */
@Parcelize
data class FormPagesDestination(
    val formId: Long,
    val monitorId: Long,
    val periodId: Long,
    val sensorId: Long? = null,
    val currentEventUuid: String? = null,
    val formReportId: Long? = null,
    val isFormSelectionMode: Boolean = false,
) : ParcelableScreen {

    override val key: String
        get() = "FormPagesDestination $formId $monitorId $periodId $sensorId $currentEventUuid $formReportId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val shell = koinInject<TabShellViewModel>()
        LaunchedEffect(Unit, FormPagesContentContinuation(shell, null))
        FormPagesScreen(
            args = NavigationArgs.FormPagesArgs(formId, periodId, monitorId, sensorId, currentEventUuid, formReportId, isFormSelectionMode),
            navigateBack = { navigator.pop() },
            // A page opens in FormPageDestination: FormPageNavigationHandler pushes a tapped one;
            // StateNavigationHandler replaces this screen with a one-page form's page.
            navigateToSingleFormPage = StateNavigationHandler(navigator, 0),
            navigateToFormPage = { state, pageId -> FormPageNavigationHandler(navigator).invoke(state, pageId) },
        )
    }
}
