/*
 * Result row for a comment content item: its identifier, item type, optional url and mime type,
 * and content status.
 */
package app.monitor.db

import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

data class PeriodCommentContentQueryModel(
    val uuid:String,
    val contentItemType: ContentItemType,
    val url:String?,
    val mimeType:String?,
    val contentStatus: ContentStatus
)
