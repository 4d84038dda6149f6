/*
 * Groups form, monitor and period ids with an optional sensor id.
 */
package app.form.state

data class FormReportStateDomainModel(
    val formId: Long,
    val monitorId: Long,
    val periodId: Long,
    val sensorId: Long?
)
