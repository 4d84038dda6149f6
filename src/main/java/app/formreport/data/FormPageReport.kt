package app.formreport.data

import java.util.Date

/** One page report of a period, as FormReportDao reads it. */
data class FormPageReport(
    val userId: Long,
    val formReportId: Long,
    val startDate: Date?,
    val clientDate: Date?,
    val serverDate: Date?,
    val formPageId: Long,
    val eventUuid: String,
) {
    /** When the server took the report in (its serverDate). */
    val uploadDate: Date? get() = serverDate
}
