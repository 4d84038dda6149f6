/*
 * Room entity for one named value row that links to a form report and a parent entity and carries
 * an activity status.
 */
package app.dynamic

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.ActivityStatus

@Entity
data class DynamicEntityEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val uuid:String?,
    val formReportId:Long,
    val parentEntityId:Long,
    val entityName:String,
    val entityValue:String,
    val status: ActivityStatus
)
