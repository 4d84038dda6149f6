/*
 * Room entity for media attached to period comments. It links a content item (its URL, MIME type,
 * item type and status) to a comment through taskCommentUuid, and parentId is optional.
 */
package app.monitor.activity2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

@Entity(
    tableName = "market_activity_period_comment_content",
    indices = [
        Index(value = ["serverId", "taskCommentUuid"]),
        Index(value = ["uuid"], unique = true),
        Index(value = ["taskCommentUuid"])
    ],
)
data class MonitorActivityPeriodCommentContentEntity(
    // 0 lets Room assign the key on insert
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val serverId: Long,
    val taskCommentUuid: String,
    val uuid: String,
    val parentId: Long?,
    val fullUrl: String,
    val mimeType: String,
    val contentItemType: ContentItemType,
    val contentStatus: ContentStatus,
    val creationType: CreationType
)
