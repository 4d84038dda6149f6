package user

import formreport.FormReportDaoImpl
import java.util.concurrent.Callable

/**
 * FormReportDao.deleteByMonitors (kind 1): removes the form page reports whose ids are [argument]
 * and their values; its one caller, the draft cleanup (CleanUpDraftsContinuation), hands it the ids
 * of the drafts it found (FormPageReportDao.findIdsStartedBefore).
 */
class MultiModeInsertCallable(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val argument: Any,
) : Callable<Any?> {
    override fun call(): Any? {
        val dao = owner as FormReportDaoImpl
        val ids = (argument as List<*>).map { it as Long }
        val db = dao.database.openHelper.writableDatabase
        val marks = ids.joinToString(",") { "?" }
        db.execSQL("DELETE FROM form_page_report_value WHERE formPageReportId IN ($marks)", ids.toTypedArray())
        db.execSQL("DELETE FROM form_page_report WHERE id IN ($marks)", ids.toTypedArray())
        return Unit
    }
}
