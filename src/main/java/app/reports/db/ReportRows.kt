package app.reports.db

import java.util.Date

/**
 * One form page report (ReportDaoImpl's rows of a period or an event): pageId is the page it
 * reports, clientDate is set once it was submitted. FormPagesStatusMapper reads it as a
 * [ReportEntity] under the names of its columns there.
 */
data class ContentDataSourceContract(
    val id: Long,
    val pageId: Long,
    val formId: Long,
    val proofSensorId: Long?,
    val startDate: Date?,
    val clientDate: Date?,
) {
    /** The sensor the report proves (FormPagesStatusMapper filters a sensor's reports by it). */
    val form_id: Long? get() = proofSensorId
    val report_page_id: Long get() = pageId
    val report_value: Date? get() = startDate
    /** Set once the report was submitted. */
    val report_file: Date? get() = clientDate
}

typealias ReportEntity = ContentDataSourceContract

/** A report of an unscheduled event not submitted yet; hasValues: some value was filled in. */
data class CreateGroupReference(
    val id: Long,
    val pageId: Long,
    val formId: Long,
    val proofSensorId: Long?,
    val startDate: Date?,
    val clientDate: Date?,
    val hasValues: Boolean,
)

/** An unscheduled event a user filled a form in, with how many of its pages were submitted. */
data class EventSummary(
    val eventUuid: String,
    val numCompletedReports: Int,
) {
    val uuid: String get() = eventUuid
    val pageIndex: Int get() = numCompletedReports
}

/** A page of a form, in the form's order. */
data class PageEntity(
    val page_id: Long,
    val page_uuid: String,
    val page_title: String?,
)
