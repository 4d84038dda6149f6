/*
 * Reads groups through the group DAO and incident names through a raw query; both need
 * holder.database set, else !! throws.
 */
package app.database

import app.database2.DatabaseHolder

class DatabaseGroupSource(val holder: DatabaseHolder) : GroupDataSource {
    override suspend fun findGroup(groupId: Long) = holder.database!!.groupDao().getGroupById(groupId)

    /**
     * Returns null if no row matches or the name is NULL; use closes the cursor.
     */
    override fun findLabel(reportId: Long): String? =
        holder.database!!.openHelper.readableDatabase
            .query("SELECT name FROM incident WHERE serverId = ? LIMIT 1", arrayOf<Any?>(reportId))
            .use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }

}
