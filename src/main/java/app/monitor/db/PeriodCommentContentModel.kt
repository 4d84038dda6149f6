package app.monitor.db

import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

/** One content item of a task comment, as CommentDao.contentsForTask selects it (its column names). */
data class PeriodCommentContentModel(
    val uuid: String,
    val contentItemType: ContentItemType,
    val url: String?,
    val mimeType: String?,
    val contentStatus: ContentStatus,
)
