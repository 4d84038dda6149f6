/*
 * Carries a timeline comment's uuid, optional text, action and deleted flag, with equals and
 * hashCode over all four fields so that equal values hash alike.
 */
package app.database.query

import net.cylerel.app.core.enums.incident.IncidentAction

class TimelineCommentQuery(
    val uuid: String,

    val text: String?,

    val action: IncidentAction,

    val deleted: Boolean
) {
    override fun toString(): String {
        return "IncidentTimelineCommentQueryModel(uuid=$uuid, text=$text, action=$action, deleted=$deleted)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineCommentQuery) return false
        if (uuid != other.uuid) return false
        if (text != other.text) return false
        if (action != other.action) return false
        // The deleted flag takes part in equality, so the same uuid and text with different
        // deleted flags compare unequal.
        return deleted == other.deleted
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        result = 31 * result + deleted.hashCode()
        return result
    }
}
