/*
 * Holds one row of a timeline query result, pairing an on-site entry's status with the status of
 * its latest history record and the monitor and account names.
 */
package app.monitor.data

import androidx.room.ColumnInfo
import net.cylerel.app.core.enums.TimelineContentType
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import java.util.Date

data class JalroTecQueryModel(
    val timelineId: Long,
    val lastHistoryIdForEntry: Long,
    @ColumnInfo(name = "startDate") val date: Date?,
    val sensorId: Long,
    val userId: Long,
    val monitorName: String?,
    val accountName: String?,
    val entryStatus: OnSiteEntryStatus,
    @ColumnInfo(name = "historyEntryStatus") val historyEntryStatus: OnSiteEntryStatus,
    val timelineType: TimelineContentType,
)
