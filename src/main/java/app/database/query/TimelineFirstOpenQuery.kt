/*
 * Holds the first-open record of a timeline (an optional client date, an optional user id and a
 * required source) with equals and hashCode over all three fields.
 */
package app.database.query

import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentSource

class TimelineFirstOpenQuery(
    val clientDate: Date?,

    val userId: Long?,

    val source: IncidentSource
) {
    override fun toString(): String {
        return "IncidentTimelineFirstOpenQueryModel(clientDate=$clientDate, userId=$userId, source=$source)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineFirstOpenQuery) return false
        if (clientDate != other.clientDate) return false
        if (userId != other.userId) return false
        return source == other.source
    }

    override fun hashCode(): Int {
        // When both clientDate and userId are null the result stays 0 through two steps, so the
        // hash ends as 31*0 + source.hashCode(), which is just the source's hash.
        var result = clientDate?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        return result
    }
}
