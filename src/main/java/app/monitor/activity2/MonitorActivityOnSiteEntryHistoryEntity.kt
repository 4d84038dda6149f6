/*
 * Room entity for the market_activity_on_site_entry_history table, with a caller-assigned id.
 * entryId, periodId and monitorId may be null, and so may both the client and the server dates.
 */
package app.monitor.activity2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

@Entity(
    tableName = "market_activity_on_site_entry_history",
    indices = [
        Index(value = ["id", "sensorId", "periodId"]),
        Index(value = ["entryId"]), Index(value = ["periodId"])
    ]
)
data class MonitorActivityOnSiteEntryHistoryEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val entryId: Long?,
    val periodId: Long?,
    val sensorId: Long,
    val userId: Long,
    val accountId: Long,
    val monitorId: Long?,
    val clientDate: Date?,
    val serverDate: Date?,
    val creationType: CreationType,
    val status: OnSiteEntryStatus,
)
