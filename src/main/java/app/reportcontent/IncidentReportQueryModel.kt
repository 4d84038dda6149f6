/*
 * Holds one report row for a single incident, with a flag for reports made before the incident
 * last changed.
 */
package app.reportcontent

import java.util.Date

import net.cylerel.app.core.enums.reports.GeneratedReportStatus

data class IncidentReportQueryModel(
    val name: String?,
    val date: Date,
    val reportStatus: GeneratedReportStatus,
    val creatorId: Long,
    val serverId: Long,
    val oldReport: Boolean
)
