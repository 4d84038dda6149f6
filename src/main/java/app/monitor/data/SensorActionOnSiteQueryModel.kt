/*
 * Holds one on-site entry query row with the entry's own status, the status recorded in its
 * history and the account on that history record.
 */
package app.monitor.data

import androidx.room.ColumnInfo
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

data class SensorActionOnSiteQueryModel(
    @ColumnInfo(name = "entryId") val entryId: Long,
    @ColumnInfo(name = "entryStatus") val entryStatus: OnSiteEntryStatus,
    @ColumnInfo(name = "historyStatus") val historyStatus: OnSiteEntryStatus,
    @ColumnInfo(name = "historyAccountId") val historyAccountId: Long,
)
