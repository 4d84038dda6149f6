/*
 * Holds one content item returned by getSummaryContent, combining incident_content, its history
 * entries and the incident's source. Only historyContentUuid, captured, contentItemType,
 * contentStatus and source are non-null.
 */
package app.incident3

import java.util.Date
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.core.enums.incident.IncidentSource

data class IncidentSummaryContentQueryModel(
    val historyContentUuid: String,
    val captured: IncidentContentCapturedType,
    val dateAdded: Date?,
    val contentItemType: ContentItemType,
    val url: String?,
    val mimeType: String?,
    val contentStatus: ContentStatus,
    val userId: Long?,
    val source: IncidentSource
)
