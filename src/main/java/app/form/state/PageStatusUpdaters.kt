package app.form.state

import app.period.PeriodState
import app.reports.db.ContentDataSourceContract
import app.reports.db.CreateGroupReference
import app.reports.db.PageEntity
import app.status.PageStatus

/**
 * The page statuses of a period (FormStateLoader, assigned or required pages): the form's pages
 * ([formReportEntities]) against the period's reports, those of [sensorId] only when given
 * (FormPagesStatusMapper). [screenUpdate] is the continuation slot of the decompiled lambda; unused.
 */
class PeriodScreenUpdater(
    private val sensorId: Long?,
    private val formReportEntities: List<PageEntity>,
    private val screenUpdate: Any?,
) : suspend (PeriodState, List<ContentDataSourceContract>) -> List<PageStatusDomainModel> {
    override suspend fun invoke(period: PeriodState, reports: List<ContentDataSourceContract>): List<PageStatusDomainModel> =
        FormPagesStatusMapper(period, reports, sensorId, formReportEntities).map()
}

/**
 * The page statuses of an unscheduled event (FormStateLoader, unscheduled forms): a page with a
 * submitted report of the event is submitted, one with a report begun and filled in is pending, the
 * others are not started.
 */
class GroupScreenUpdater(
    private val formId: Long,
    private val formReportEntities: List<PageEntity>,
    private val screenUpdate: Any?,
) : suspend (List<CreateGroupReference>, List<ContentDataSourceContract>) -> List<PageStatusDomainModel> {
    override suspend fun invoke(drafts: List<CreateGroupReference>, submitted: List<ContentDataSourceContract>): List<PageStatusDomainModel> =
        formReportEntities.map { page ->
            val done = submitted.firstOrNull { it.formId == formId && it.pageId == page.page_id }
            val begun = drafts.firstOrNull { it.formId == formId && it.pageId == page.page_id && it.hasValues }
            val status = when {
                done != null -> PageStatus.Submitted(done.startDate, done.clientDate)
                begun != null -> PageStatus.Pending(begun.startDate)
                else -> PageStatus.NotStarted
            }
            PageStatusDomainModel(PageDomainModel(page.page_id, page.page_uuid, page.page_title), status)
        }
}
