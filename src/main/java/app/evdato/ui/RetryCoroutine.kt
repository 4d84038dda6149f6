/*
 * Refreshes the selected tab's incidents through the DAO: index 0 means PENDING, otherwise
 * INVALIDATED.
 */
package app.evdato.ui

import net.cylerel.app.core.enums.incident.IncidentStatus

internal suspend fun RecommendedIncidentsViewModel.retryCoroutine() {
    incidentDao.refreshIncidents(
        if (pendingStatusIndex.intValue == 0) {
            IncidentStatus.PENDING
        } else {
            IncidentStatus.INVALIDATED
        }
    )
}
