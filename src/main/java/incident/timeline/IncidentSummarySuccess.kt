/*
 * A screen update carrying the loaded incident, typed only as CommentsFilter.
 */
package incident.timeline

data class IncidentSummarySuccess(
    val incident: CommentsFilter
): GroupScreenUpdater()
