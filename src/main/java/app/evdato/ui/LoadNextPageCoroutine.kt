/*
 * Asks the incident DAO for the next page of the selected tab's list, logging the choice first:
 * index 0 means PENDING, any other index means INVALIDATED.
 */
package app.evdato.ui

import net.cylerel.app.core.enums.incident.IncidentStatus
import timber.log.Timber

internal suspend fun RecommendedIncidentsViewModel.loadNextPageCoroutine() {
    Timber.d("loadNextPage status=${if (pendingStatusIndex.intValue == 0) IncidentStatus.PENDING
    else IncidentStatus.INVALIDATED}")

    incidentDao.loadNextPage(
        if (pendingStatusIndex.intValue == 0) {
            IncidentStatus.PENDING
        } else {
            IncidentStatus.INVALIDATED
        }
    )
}
