/*
 * Room entity for the monitor_activity table. The id is supplied by the caller and not generated,
 * and weight may be NULL.
 */
package app.monitor.activity2

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType

@Entity(tableName = "monitor_activity")
data class MonitorActivityFeedEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val monitorId: Long,
    val periodId: Long,
    val creationType: CreationType,
    val weight: Double?
)
