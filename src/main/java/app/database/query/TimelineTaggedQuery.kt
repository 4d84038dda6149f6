/*
 * Links an entry id to an optional user and an optional group together with an action, compared by
 * value over all four fields.
 */
package app.database.query

import net.cylerel.app.core.enums.incident.IncidentAction

class TimelineTaggedQuery(
    val id: Long,

    val userId: Long?,

    val groupId: Long?,

    val action: IncidentAction
) {
    override fun toString(): String {
        return "IncidentTimelineTaggedQueryModel(id=$id, userId=$userId, groupId=$groupId, action=$action)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineTaggedQuery) return false
        if (id != other.id) return false
        // userId and groupId are checked separately, so a row with only a user and a row with only
        // a group, sharing the same id and action, are unequal.
        if (userId != other.userId) return false
        if (groupId != other.groupId) return false
        return action == other.action
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        return result
    }
}
