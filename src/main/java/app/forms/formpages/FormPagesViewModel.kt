/*
 * Loads the form pages for one form and publishes them through the state, isLoading and isError
 * flows that the screen reads. On creation it records a screen view and starts one coroutine in
 * viewModelScope. That coroutine first settles the monitor, period, form and sensor ids, taking
 * them either from the arguments or from the activities fetched for a form report. It then
 * collects the FormStateLoader flow for those ids for as long as the scope lives, so later
 * emissions keep updating all three flows.
 */
package app.forms.formpages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.NetworkMonitor
import app.form.state.FormStateLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs
import timber.log.Timber

class FormPagesViewModel(
    args: NavigationArgs.FormPagesArgs,
    private val repository: FormStateLoader,
    networkMonitor: NetworkMonitor
) : ViewModel() {

    /**
     * Starts with the argument ids and no form pages state, so title and pages stay empty until
     * the first non-null emission.
     */
    val state = MutableStateFlow(
        FormPagesViewState(
            formId = args.formId,
            periodId = args.periodId,
            monitorId = args.monitorId,
            sensorId = args.sensorId,
            currentEventUuid = args.currentEventUuid,
            formReportId = args.formReportId,
            isFormSelectionMode = args.isFormSelectionMode,
            formPagesState = null
        )
    )

    /**
     * isLoading starts true, so the screen shows loading before the coroutine has run.
     */
    val isLoading = MutableStateFlow(true)
    val isError = MutableStateFlow(false)


    init {
        networkMonitor.trackScreen("screen_form_pages")
        viewModelScope.launch {
            Timber.d("Loading form pages")

            // When a form report is given, the ids are taken from it instead of the arguments
            val fetchActivitiesResult = args.formReportId?.let {
                repository.fetchActivities(
                    it,
                    args.currentEventUuid
                )
            }

            // With a form report id, all four ids come from the fetch result, even if the
            // arguments also carry ids. A null fetch result leaves all four null, which ends in
            // the error branch below.
            val monitorId = if (args.formReportId != null)
                fetchActivitiesResult?.monitorId
            else args.monitorId

            val periodId = if (args.formReportId != null)
                fetchActivitiesResult?.periodId
            else args.periodId

            val formId = if (args.formReportId != null)
                fetchActivitiesResult?.formId
            else args.formId

            val sensorId = if (args.formReportId != null)
                fetchActivitiesResult?.sensorId
            else args.sensorId

            // sensorId is not checked and may stay null; it is passed on to loadFormState as it
            // is.
            if (monitorId == null || periodId == null || formId == null) {
                isLoading.update { false }
                isError.update { true }
                return@launch
            }


            isLoading.update { true }
            isError.update { false }
            repository.loadFormState(
                monitorId,
                periodId,
                formId,
                sensorId,
                args.currentEventUuid
            ).collectLatest { formPagesState ->
                isLoading.update { false }
                // A null emission sets isError but collection goes on. A later non-null emission
                // fills the state and clears isError.
                if (formPagesState != null) {
                    isError.update { false }
                    // The event uuid is taken from the emitted state, replacing the one given in
                    // the arguments.
                    state.update {
                        it.copy(
                            formId = formId,
                            periodId = periodId,
                            monitorId = monitorId,
                            sensorId = sensorId,
                            currentEventUuid = formPagesState.eventUuid,
                            formPagesState = formPagesState
                        )
                    }
                } else {
                    isError.update { true }
                    // formPagesState is left untouched, so pages from an earlier successful
                    // emission stay in state while isError is true.
                    state.update {
                        it.copy(
                            formId = formId,
                            periodId = periodId,
                            monitorId = monitorId,
                            sensorId = sensorId,
                        )
                    }
                }
            }

        }
    }
}
