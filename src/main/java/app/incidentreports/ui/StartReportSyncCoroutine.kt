/*
 * Runs one sync through the view model's IncidentSync when the screen resumes.
 */
package app.incidentreports.ui

class StartReportSyncCoroutine(
    private val viewModel: IncidentReportsViewModel,
) {
    suspend fun invoke() {
        viewModel.reportSync.sync()
    }
}
