package app.sync3

import app.database.formreport.FormPageReportDao
import formreport.FormReportDao

/**
 * What the draft cleanup (CleanUpDraftsContinuation, its `formsUseCase`) reads and deletes through:
 * the drafts' reads (FormPageReportDaoImpl over form_page_report and its values) and the form
 * report DAO that deletes the reports (FormReportDao.deleteByMonitors).
 */
class ActivePeriodItem(
    val formPageReportDao: FormPageReportDao,
    val formReportDao: FormReportDao,
)
