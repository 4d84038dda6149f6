/*
 * Join table linking a period to its sensors. The composite key allows each (periodId, sensorId)
 * pair once, and the cascading foreign key deletes or re-points the links when the period's row is
 * deleted or its id changes.
 */
package app.monitor.activity2

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import net.cylerel.app.core.enums.CreationType

@Entity(
    tableName = "MonitorActivityPeriodToSensor",
    primaryKeys = ["periodId", "sensorId"],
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
data class MonitorActivityPeriodToSensorEntity(
    val periodId: Long,
    val sensorId: Long,
    val creationType: CreationType,
)
