package app.database

import app.group2.GroupEntity

/** The stored incidents' names and the stored groups (DatabaseGroupSource reads them). */
interface GroupDataSource {

    /** The name of the incident with server id [reportId], or null when none is stored or it has none. */
    fun findLabel(reportId: Long): String?

    suspend fun findGroup(groupId: Long): GroupEntity?
}
