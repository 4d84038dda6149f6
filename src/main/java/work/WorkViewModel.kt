/*
 * Holds the work screen state by merging the latest incidents and the device issues into one
 * WorkViewState. combine emits only after both sources have emitted, then again on each later
 * emission from either source, and every emission replaces both lists. The collection runs in
 * viewModelScope and ends when the view model is cleared.
 */
package work

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import deviceinfo.DeviceIssueRepository
import incident.IncidentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

class WorkViewModel(
    private val incidentRepository: IncidentRepository,
    deviceIssueRepository: DeviceIssueRepository
) : ViewModel() {

    private val stateFlow = MutableStateFlow(WorkViewState())
    /**
     * Read-only view of stateFlow, created on first access.
     */
    val state by lazy { stateFlow.asStateFlow() }

    init {
        combine(
            incidentRepository.getLatestIncidents(),
            deviceIssueRepository.state
        ) { incidents, deviceIssue ->
            stateFlow.update {
                it.copy(
                    incidents = incidents,
                    deviceIssues = deviceIssue.issues
                )
            }
        }.launchIn(viewModelScope)
    }

    /** The work list's filter as the home screen reads it: 0, its one list (the latest open incidents). */
    val currentFilterCode: StateFlow<Int> = MutableStateFlow(0)
}
