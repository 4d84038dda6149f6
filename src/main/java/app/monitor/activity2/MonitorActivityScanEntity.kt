/*
 * Room row for one scan of a sensor during a period, with the user and sensor names kept beside
 * their ids. The primary key is eventUuid alone, so id, serverId and scanId may repeat across
 * rows. The (periodId, sensorId) index supports per-sensor lookups within a period, and the
 * cascade drops scans with their period.
 */
package app.monitor.activity2

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.util.Date
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityZenreVoType

@Entity(
    tableName = "monitor_activity_scan",
    primaryKeys = ["eventUuid"],
    indices = [
        Index(value = ["periodId", "sensorId"]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = MonitorActivityPeriodEntity::class,
            parentColumns = ["id"],
            childColumns = ["periodId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        )
    ]
)
data class MonitorActivityScanEntity(
    val id: Long,
    val serverId: Long,
    val periodId: Long,
    val sensorId: Long,
    val userId: Long,
    val scanId: Long,
    val monitorId: Long,
    val creationType: CreationType,
    val eventUuid: String,
    val type: MonitorActivityZenreVoType,
    val numberOfFailures: Long,
    val date: Date?,

    val sensorName: String?,
    val sensorPlacement: String?,
    val userFirstName: String?,
    val userLastName: String?,
)
