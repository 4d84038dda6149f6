/*
 * Room entity for the market_activity_on_site_entry table. Each row, keyed by a caller-supplied
 * id, links a sensor to a period and a monitor, with optional start and end dates and a status.
 */
package app.monitor.activity2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

@Entity(
    tableName = "market_activity_on_site_entry",
    indices = [Index(value = ["id"])]
)
data class MonitorActivityOnSiteEntryEntity(
    @PrimaryKey
    val id: Long,
    val periodId: Long,
    val sensorId: Long,
    val monitorId: Long,
    val startDate: Date?,
    val endDate: Date?,
    val creationType: CreationType,
    val status: OnSiteEntryStatus
)
