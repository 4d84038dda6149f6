/*
 * Top-level row of the timeline: one history entry with its id, an optional date, user, name and
 * description, and a required type, priority and source. It is the item type of the PagingSource
 * returned by TimelineDaoProxy's pagingByName and pagingByKey. Instances compare by value over all
 * eight fields, with a matching hashCode.
 */
package app.database.query

import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentType

class TimelineQuery(
    val historyId: Long,

    val date: Date?,

    val userId: Long?,

    val name: String?,

    val description: String?,

    val type: IncidentType,

    val priority: IncidentPriority,

    val source: IncidentSource
) {
    override fun toString(): String {
        return "IncidentTimelineQueryModel(historyId=$historyId, date=$date, userId=$userId, name=$name, " +
                "description=$description, type=$type, priority=$priority, source=$source)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineQuery) return false
        if (historyId != other.historyId) return false
        if (date != other.date) return false
        if (userId != other.userId) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (type != other.type) return false
        if (priority != other.priority) return false
        return source == other.source
    }

    override fun hashCode(): Int {
        // The hash starts from historyId, then folds in each field in equals order as 31*result +
        // hash, with nulls adding 0. For example, historyId 2 with a null date gives 2, then
        // 31*2+0 = 62.
        var result = historyId.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }
}
