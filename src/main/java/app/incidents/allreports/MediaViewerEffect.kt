package app.incidents.allreports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incidentreports.GroupedIncidentReport
import app.reportcontent.ReportContentStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The all-incident-reports screen's view model (its callers name it MediaViewerEffect): the stored
 * reports grouped by incident, newest first, as the screen's state.
 */
class MediaViewerEffect(store: ReportContentStore) : ViewModel() {

    val state: StateFlow<AllIncidentReportsViewState> = store.observeContents()
        .map { rows ->
            AllIncidentReportsViewState(
                reports = rows.map {
                    GroupedIncidentReport(it.incidentId, it.incidentName, it.incidentLocation, it.numReports,
                        it.serverId.toString(), it.name)
                },
                loaded = true,
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AllIncidentReportsViewState())
}
