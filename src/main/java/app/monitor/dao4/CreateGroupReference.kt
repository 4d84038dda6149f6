package app.monitor.dao4

import java.util.Date
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

/**
 * One on-site check-in/out of OnSiteHistoryDao.pagedHistory (the decompiled DAO names the row
 * CreateGroupReference): the history entry, the newest history id of its entry, and who/when.
 */
data class CreateGroupReference(
    val historyId: Long,
    val lastHistoryIdForEntry: Long,
    val entryId: Long,
    val sensorId: Long,
    val userId: Long,
    val date: Date?,
    val accountName: String?,
    val entryStatus: OnSiteEntryStatus,
    val historyEntryStatus: OnSiteEntryStatus,
)
