package app.database

import app.database2.DatabaseHolder

/** The stored incidents' names, by the incident's server id (a generated report's name). */
class GroupDataSource(private val holder: DatabaseHolder) {

    /** The name of the incident with server id [reportId], or null when none is stored or it has none. */
    fun findLabel(reportId: Long): String? =
        holder.database!!.openHelper.readableDatabase
            .query("SELECT name FROM incident WHERE serverId = ? LIMIT 1", arrayOf<Any?>(reportId))
            .use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
}
