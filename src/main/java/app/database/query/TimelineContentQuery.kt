/*
 * Describes one content item in a timeline: its uuid, how it was captured, when it was added, its
 * type, an optional url and mime type, and its status. Instances compare by value over all seven
 * fields, and hashCode is built from the same fields in the same order.
 */
package app.database.query

import java.util.Date
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

class TimelineContentQuery(
    val historyContentUuid: String,

    val captured: IncidentContentCapturedType,

    val dateAdded: Date?,

    val contentItemType: ContentItemType,

    val url: String?,

    val mimeType: String?,

    val contentStatus: ContentStatus
) {
    override fun toString(): String {
        return "IncidentTimelineContentQueryModel(historyContentUuid=$historyContentUuid, captured=$captured, " +
                "dateAdded=$dateAdded, contentItemType=$contentItemType, url=$url, mimeType=$mimeType, " +
                "contentStatus=$contentStatus)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineContentQuery) return false
        if (historyContentUuid != other.historyContentUuid) return false
        if (captured != other.captured) return false
        // Date equality compares the millisecond time, so two separate Date objects for the same
        // instant count as equal.
        if (dateAdded != other.dateAdded) return false
        if (contentItemType != other.contentItemType) return false
        if (url != other.url) return false
        if (mimeType != other.mimeType) return false
        return contentStatus == other.contentStatus
    }

    override fun hashCode(): Int {
        var result = historyContentUuid.hashCode()
        result = 31 * result + captured.hashCode()
        // Each nullable field (dateAdded, url, mimeType) adds 0 when null, while the non-null enum
        // fields always add their own hash.
        result = 31 * result + (dateAdded?.hashCode() ?: 0)
        result = 31 * result + contentItemType.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + contentStatus.hashCode()
        return result
    }
}
