package user

import formreport.FormReportDaoImpl
import java.util.concurrent.Callable

/** FormReportDao.deleteByMonitors: removes the form page reports of the monitors [argument] (kind 1). */
class MultiModeInsertCallable(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val argument: Any,
) : Callable<Any?> {
    override fun call(): Any? {
        val dao = owner as FormReportDaoImpl
        val ids = (argument as List<*>).map { it as Long }
        val db = dao.database.openHelper.writableDatabase
        db.execSQL("DELETE FROM form_page_report WHERE monitorId IN (${ids.joinToString(",") { "?" }})", ids.toTypedArray())
        return Unit
    }
}
