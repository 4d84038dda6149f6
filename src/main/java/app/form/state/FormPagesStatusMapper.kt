/*
 * Gives each page a status from the report rows, after narrowing the rows to formId when one is
 * given. A page is Submitted if a row for it has a file, Pending if only rows without a file exist
 * and the period is not expired, and NotStarted otherwise. The output keeps the pages' order and
 * count.
 */
package app.form.state

import app.content.firestore.isExpired
import app.period.PeriodState
import app.reports.db.PageEntity
import app.reports.db.ReportEntity
import app.status.PageStatus

class FormPagesStatusMapper(
    private val periodState: PeriodState,
    private val items: List<ReportEntity>,
    private val formId: Long?,
    private val reports: List<PageEntity>
) {
    fun map(): List<PageStatusDomainModel> {
        // A null formId keeps every row, whatever form it belongs to.
        val formReports = if (formId != null) items.filter { it.form_id == formId } else items
        return reports.map { model ->
            // A report with a file counts as submitted; one without a file counts as pending
            // only while the period state is not expired.
            val submitted = formReports.firstOrNull { report ->
                report.report_file != null && report.report_page_id == model.page_id
            }
            // Only the first matching row is used, so duplicate rows for a page change nothing.
            val pending = formReports.firstOrNull { report ->
                report.report_file == null && report.report_page_id == model.page_id
            }
            val status: PageStatus = when {
                submitted != null -> {
                    PageStatus.Submitted(submitted.report_value, submitted.report_file)
                }
                !isExpired(periodState) && pending != null -> {
                    PageStatus.Pending(pending.report_value)
                }
                else -> {
                    PageStatus.NotStarted
                }
            }
            PageStatusDomainModel(PageDomainModel(model.page_id, model.page_uuid, model.page_title), status = status)
        }
    }
}
