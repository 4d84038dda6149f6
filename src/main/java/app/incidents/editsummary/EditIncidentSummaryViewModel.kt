package app.incidents.editsummary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs
import app.oneshot.OneShot
import analytics.NetworkMonitor
import media.LocalMediaRepository
import incident.timeline.IncidentTimelineRepository
import app.incident2.IncidentUpdater

class EditIncidentSummaryViewModel(
    args: NavigationArgs.IncidentArgs,
    val incidentUpdater: IncidentUpdater,
    val mediaFileRemover: LocalMediaRepository,
    networkMonitor: NetworkMonitor,
    val summaryRepository: IncidentTimelineRepository
) : ViewModel() {

    /**
     * Empty text and a null value until the load in init finishes.
     */
    val uiState = MutableStateFlow(MediaFormState(args.incidentUuid, null, "", "", emptyList()))

    val busyEvent = MutableLiveData<OneShot<Boolean>>()

    val textFieldValue = mutableStateOf(TextFieldValue(""))

    init {
        // Runs in init, so it fires once per ViewModel instance.
        networkMonitor.track("screen_close_incident")
        viewModelScope.launch {
            val summaryTxt = summaryRepository.loadAssignee(args.incidentUuid)
            val text = summaryTxt?.summary ?: ""
            // Puts the cursor at the end of the loaded text, e.g. "abc" gives TextRange(3). A null
            // summary gives 0, which matches the empty text.
            val newVal = TextFieldValue(text = text, selection = TextRange(summaryTxt?.summary?.length ?: 0))
            textFieldValue.value = newVal

            uiState.update { current ->
                current.copy(
                    value = summaryTxt,
                    text = text,
                    correctiveActionText = summaryTxt?.summary ?: ""
                )
            }
        }
    }
}
