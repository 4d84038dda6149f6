/*
 * Room entity for form_report_comment; id is generated on insert when left at 0, while serverId,
 * creationType and formReportId must always be supplied.
 */
package formreport

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

import net.cylerel.app.core.enums.CreationType

@Entity(
    tableName = "form_report_comment"
)
data class FormReportCommentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val serverId: Long,
    val creationType: CreationType,
    val periodId: Long?,
    val formReportId: Long,
    val monitorId: Long?,
    val userId: Long?,
    val clientDate: Date?,
    val serverDate: Date?,
    val comment: String?,
)
