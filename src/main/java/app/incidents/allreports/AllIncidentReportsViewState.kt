/*
 * Holds the grouped incident reports and whether loading has finished.
 */
package app.incidents.allreports

import app.incidentreports.GroupedIncidentReport

data class AllIncidentReportsViewState(
    val reports: List<GroupedIncidentReport> = emptyList(),
    val loaded: Boolean = false,
)
