package app.monitor.activity2

import androidx.room.Entity
import androidx.room.ForeignKey
import net.cylerel.app.core.enums.CreationType

/**
 * Keyed by identifier alone, so each identifier points to exactly one period. Rows are deleted or
 * re-pointed along with their period's id.
 */
@Entity(
    tableName = "MonitorActivityPeriodSearch",
    primaryKeys = ["identifier"],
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
data class MonitorActivityPeriodSearchEntity(
    val identifier: String,
    val periodId: Long,
    val creationType: CreationType,
)
