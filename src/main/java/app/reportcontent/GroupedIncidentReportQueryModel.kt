/*
 * Holds one row of the grouped report query: the newest report for an incident, how many reports
 * that incident has, and its name, priority and last added location.
 */
package app.reportcontent

import java.util.Date

import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.reports.GeneratedReportStatus

data class GroupedIncidentReportQueryModel(
    val serverId: Long,
    val name: String,
    val date: Date,
    val reportStatus: GeneratedReportStatus,
    val creatorId: Long,
    val numReports: Int,
    val oldReport: Boolean,
    val incidentId: Long,
    val incidentUuid: String,
    val incidentName: String?,
    val incidentPriority: IncidentPriority,
    val incidentLocation: String?
)
