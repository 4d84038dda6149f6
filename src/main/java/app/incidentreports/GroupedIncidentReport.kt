package app.incidentreports

/**
 * One row of the all-reports list: an incident with its stored reports (the newest of them, and
 * how many there are). [reportId] is the newest report's server id; [detail] its name.
 */
data class GroupedIncidentReport(
    val incidentId: Long,
    val incidentName: String?,
    val incidentLocation: String?,
    val numReports: Int,
    val reportId: String,
    val detail: String,
)
