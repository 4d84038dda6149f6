package app.incidents.allreports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incident.sync.IncidentReportSync
import app.incidentreports.GroupedIncidentReport
import app.reportcontent.ReportContentStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The all-incident-reports screen's view model (its callers name it MediaViewerEffect): the stored
 * reports grouped by incident, newest first, as the screen's state. While the screen is started
 * ([startSync], [stopSync]) the reports are fetched from the server and stored.
 */
class MediaViewerEffect(store: ReportContentStore, private val reportSync: IncidentReportSync) : ViewModel() {

    private var syncJob: Job? = null

    fun startSync() {
        syncJob?.cancel()
        syncJob = viewModelScope.launch { runCatching { reportSync.startSync() } }
    }

    fun stopSync() {
        syncJob?.cancel()
        syncJob = null
    }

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
