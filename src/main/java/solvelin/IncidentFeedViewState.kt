/*
 * Immutable feed screen state; showRecommended is fixed at construction, true only when
 * recommendations are enabled and numPendingIncidents exceeds zero.
 */
package solvelin

import net.cylerel.app.core.enums.IncidentFeedSortType

data class IncidentFeedViewState(
    val sort: IncidentFeedSortType = IncidentFeedSortType.LAST_UPDATED,
    val canShareReport: Boolean = false,
    val numPendingIncidents: Int = 0,
    val recommendedIncidentsEnabled: Boolean = false
) {
    val showRecommended: Boolean = recommendedIncidentsEnabled && numPendingIncidents > 0
}
