/*
 * Holds one notification of a generated report as a Room-annotated record, linked to its parent
 * report through generatedReportId.
 */
package reports.store

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.reports.GeneratedReportNotificationDeliveryType

/**
 * userId and recipientGroupId default to null, so callers may omit them, but recipientName has no
 * default and must always be passed, even as null.
 */
data class GeneratedReportNotificationEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(index = true) val serverId: Long, // Report notification id in server
    @ColumnInfo(index = true) val generatedReportId: Long, // Report id of parent
    val userId: Long? = null,
    val recipientName: String?,
    val recipientGroupId: Long? = null,
    val delivery: GeneratedReportNotificationDeliveryType,
    val creationType: CreationType,
)
