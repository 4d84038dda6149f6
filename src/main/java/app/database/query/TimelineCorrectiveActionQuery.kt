/*
 * Holds a corrective action entry (uuid, optional text, action and an aiGenerated flag) compared
 * by value over all four fields. The equals checks and the hashCode steps use the same order,
 * which differs from the constructor order but not from its result.
 */
package app.database.query

import net.cylerel.app.core.enums.incident.IncidentAction

class TimelineCorrectiveActionQuery(
    val uuid: String,

    val text: String?,

    val action: IncidentAction,

    val aiGenerated: Boolean
) {
    override fun toString(): String {
        return "IncidentTimelineCorrectiveActionQueryModel(uuid=$uuid, text=$text, aiGenerated=$aiGenerated, action=$action)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineCorrectiveActionQuery) return false
        if (uuid != other.uuid) return false
        if (text != other.text) return false
        // aiGenerated is part of equality, so the same uuid and text with a different flag
        // compares unequal.
        if (aiGenerated != other.aiGenerated) return false
        return action == other.action
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + aiGenerated.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }
}
