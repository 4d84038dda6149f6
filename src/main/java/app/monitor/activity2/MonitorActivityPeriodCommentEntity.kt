/*
 * Room entity for the monitor_activity_period_comment table, keyed by a caller-supplied uuid
 * string and indexed by serverId and periodId. Both message and date may be null.
 */
package app.monitor.activity2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType

@Entity(
    tableName = "monitor_activity_period_comment",
    indices = [
        Index(value = ["serverId"]),
        Index(value = ["periodId"]),
    ],
)
data class MonitorActivityPeriodCommentEntity(
    @PrimaryKey(autoGenerate = false)
    val uuid: String,
    val serverId: Long,
    val periodId: Long,
    val userId: Long,
    val creationType: CreationType,
    val message: String?,
    val date: Date?,
    val status: ActivityStatus
)
