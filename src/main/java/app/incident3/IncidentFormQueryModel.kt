/*
 * Holds one form row selected by getIncidentForms: a non-null eventUuid with nullable details.
 */
package app.incident3

import java.util.Date

data class IncidentFormQueryModel(
    val eventUuid: String,
    val formReportId: Long?,
    val completionDate: Date?,
    val completedByUser: String?,
    val monitorName: String?,
    val formName: String?
)
