/*
 * Immutable seven-field row describing incident feed content, with value equality and copy from
 * being a data class; only dateAdded, url and mimeType can be null.
 */
package app.incident.dao2

import java.util.Date
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

data class IncidentFeedContentQueryModel(
    val historyContentUuid: String,
    val captured: IncidentContentCapturedType,
    val dateAdded: Date?,
    val contentItemType: ContentItemType,
    val url: String?,
    val mimeType: String?,
    val contentStatus: ContentStatus,
)
