/*
 * Holds the incident-report screen state and sorts the repository's reports into groups. On
 * creation it logs the screen, runs a sync, then collects observeReports for the incident. On each
 * emission it rebuilds the valid, older, pending and error lists in uiState. Screen actions either
 * change uiState directly or hand off to CreateIncidentReportCoroutine and
 * StartReportSyncCoroutine, which read this object's public fields.
 */
package app.incidentreports.ui

import analytics.NetworkMonitor
import app.incident.sync.IncidentSync
import app.oneshot.OneShot
import app.incidentreports.IncidentReportUseCase
import net.cylerel.app.core.enums.reports.GeneratedReportStatus
import net.cylerel.app.core.navigation.NavigationArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import reportstatus.isCompleted

class IncidentReportsViewModel(
    val args: NavigationArgs.ViewIncidentReportArgs,
    val reportSync: IncidentSync,
    val repository: IncidentReportUseCase,
    val analytics: NetworkMonitor,
) : ViewModel() {
    val uiState = MutableStateFlow(IncidentDetailsRouteRecomposer(incidentId = args.incidentId))

    val isCreatingReport = MutableStateFlow(OneShot(false))

    init {
        analytics.logScreen("screen_incident_report")
        viewModelScope.launch {
            reportSync.sync()

            // collectLatest cancels the handling of an older list as soon as a newer one arrives.
            repository.observeReports(args.incidentId).collectLatest { reports ->
                val expiredReports = reports.filter {
                    !it.failed && it.status.isCompleted()
                }.drop(1)

                val validReport = reports.filter {
                    !it.failed && it.status.isCompleted()
                }.firstOrNull()

                val pendingReports = reports.filter { it.status in listOf(GeneratedReportStatus.PENDING, GeneratedReportStatus.AWAITING_CALLBACK, GeneratedReportStatus.AWAITING_CALLBACK_REQUEST, GeneratedReportStatus.PROCESSING) }

                // Failed reports that are no longer in progress, plus any report in the ERROR status
                val errorReports = reports.filter {
                    // A failed report that is still in one of the four in-progress statuses stays
                    // out of errorReports; the filter above counts it in pendingReports.
                    if (it.failed) {
                        it.status !in listOf(GeneratedReportStatus.PENDING, GeneratedReportStatus.AWAITING_CALLBACK, GeneratedReportStatus.AWAITING_CALLBACK_REQUEST, GeneratedReportStatus.PROCESSING)
                    } else it.status == GeneratedReportStatus.ERROR
                }

                uiState.update { incidentReport ->
                    incidentReport.copy(mostRecentValidReport = validReport, oldReports = expiredReports, currentlyPendingReports = pendingReports, errorReports = errorReports, isLoadingReports = false)
                }
            }
        }
    }

    /** Asks the server for a new report of the incident, then syncs the reports (CreateIncidentReportCoroutine). */
    fun createIncidentReport() {
        uiState.update { it.copy(positiveButtonClicked = true) }
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { CreateIncidentReportCoroutine(this@IncidentReportsViewModel).invoke() }
    }

    /** Shows or hides the older finished reports. */
    fun showOtherReports() {
        uiState.update { it.copy(showOtherReports = !it.showOtherReports) }
    }

    /** The screen is resumed: the reports are synced (StartReportSyncCoroutine). */
    fun startReportSync() {
        viewModelScope.launch { StartReportSyncCoroutine(this@IncidentReportsViewModel).invoke() }
    }

    /** The screen is paused: a running sync stops. */
    fun stopReportSync() {
        reportSync.cancel()
    }
}
