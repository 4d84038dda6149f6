package app.monitor.activity2

import androidx.room.Entity
import androidx.room.ForeignKey
import net.cylerel.app.core.enums.CreationType

/**
 * One row per period a search (its identifier) found. Rows are deleted or re-pointed along with
 * their period's id.
 */
@Entity(
    tableName = "MonitorActivityPeriodSearch",
    primaryKeys = ["identifier", "periodId"],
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
