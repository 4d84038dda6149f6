package net.cylerel.app.incidents.incidentsummary.domain

/**
 * A form attached to an incident (its form id and the fill's id), as the incident's summary lists
 * it; the details screen's forms tab removes one through the view model's removeForm.
 */
data class IncidentFormDomainModel(
    val formId: Long,
    val fillId: String?,
    val formName: String?,
)
