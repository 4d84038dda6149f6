/*
 * Immutable value for one stored content item: its ids, an optional parent, its URL and MIME type,
 * and three typed enum fields.
 */
package app.database.callables

import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

data class IncidentContentEntity(
    val id: Long,
    val localIncidentHistoryContentId: Long,
    val parentId: Long?,
    val fullUrl: String,
    val mimeType: String,
    val contentItemType: ContentItemType,
    val contentStatus: ContentStatus,
    val creationType: CreationType,
)
