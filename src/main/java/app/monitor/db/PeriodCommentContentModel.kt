package app.monitor.db

import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

/** One medium of a task comment (monitor_activity_period_comment_content), as CommentDao reads it. */
data class PeriodCommentContentModel(
    val uuid: String,
    val contentItemType: ContentItemType,
    val url: String?,
    val mimeType: String?,
    val contentStatus: ContentStatus,
)
