/*
 * Handles a request for a new report: asks the repository to create it, restarts the sync with
 * lastSyncTime zeroed, logs the event, and clears the button's pressed state in uiState.
 */
package app.incidentreports.ui

import app.oneshot.OneShot
import kotlinx.coroutines.flow.update

class CreateIncidentReportCoroutine(
    private val viewModel: IncidentReportsViewModel,
) {
    suspend fun invoke() {
        val createReport = viewModel.repository.createReport(viewModel.args.incidentId)
        viewModel.reportSync.cancel()
        viewModel.reportSync.syncTimer.lastSyncTime = 0L
        viewModel.reportSync.sync()

        // A false result publishes a fresh OneShot(true), which the screen turns into an error
        // toast.
        if (createReport.not()) {
            viewModel.isCreatingReport.value = OneShot(true)
        }

        viewModel.analytics.logEvent("created_incident_report")

        viewModel.uiState.update { incidentReport ->
            incidentReport.copy(isLoading = createReport, positiveButtonClicked = false)
        }
    }
}
