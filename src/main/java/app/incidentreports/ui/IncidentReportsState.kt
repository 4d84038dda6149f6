package app.incidentreports.ui

import app.incidentreports.IncidentReportItem2

/**
 * The incident reports screen's state (its callers name it IncidentDetailsRouteRecomposer): the
 * newest finished report, the older finished ones (shown on demand, [showOtherReports]), those
 * being made and those that failed; whether the list is still loading and whether a new report was
 * asked for ([positiveButtonClicked]) or is being made ([isLoading]).
 */
data class IncidentDetailsRouteRecomposer(
    val incidentId: Long,
    val mostRecentValidReport: IncidentReportItem2? = null,
    val oldReports: List<IncidentReportItem2> = emptyList(),
    val currentlyPendingReports: List<IncidentReportItem2> = emptyList(),
    val errorReports: List<IncidentReportItem2> = emptyList(),
    val isLoadingReports: Boolean = true,
    val isLoading: Boolean = false,
    val positiveButtonClicked: Boolean = false,
    val showOtherReports: Boolean = false,
)
