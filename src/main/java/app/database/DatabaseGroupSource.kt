package app.database

import app.database2.DatabaseHolder

class DatabaseGroupSource(val holder: DatabaseHolder) : GroupDataSource {
    /**
     * Throws NullPointerException if holder.database is still null when this is called.
     */
    override suspend fun findGroup(groupId: Long) = holder.database!!.groupDao().findGroup(groupId)

}
