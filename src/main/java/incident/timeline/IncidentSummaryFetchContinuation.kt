/*
 * Turns a sync result into a screen update. Only a SUCCESS status loads the incident through the
 * use case and wraps it in IncidentSummarySuccess.
 */
package incident.timeline

import app.incident3.IncidentSummaryQueryModel
import net.cylerel.app.core.enums.SyncOperationStatus
import sync.SyncResult

suspend fun incidentSummaryFetchContinuation(
    syncResult: SyncResult,
    incidentUuid: String,
    incidentContentResult: IncidentSummaryQueryModel,
    incidentLocations: List<IncidentSummaryLocationDomainModel>,
    useCase: IncidentSummaryUseCase
): GroupScreenUpdater {

    return when (syncResult.status) {
        SyncOperationStatus.SUCCESS -> {
            val incident = useCase.loadIncident(
                incidentUuid = incidentUuid,
                incidentContentResult = incidentContentResult,
                incidentLocations = incidentLocations
            )

            IncidentSummarySuccess(incident)
        }

        else -> {
            // Every status other than SUCCESS lands here, so loadIncident is never called and the
            // screen gets Unknown.
            GroupScreenUpdater.Unknown
        }
    }

}
