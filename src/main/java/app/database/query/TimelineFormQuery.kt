/*
 * Represents a completed-form entry on the timeline in which eventUuid and action are the only
 * non-null fields. formReportId, the user, monitor and form names, and completionDate may all be
 * null. Equality and hashing both start from eventUuid and then cover the other six fields in the
 * same order, so equal instances always hash alike.
 */
package app.database.query

import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentAction

class TimelineFormQuery(
    val formReportId: Long?,

    val eventUuid: String,

    val completedByUser: String?,

    val monitorName: String?,

    val formName: String?,

    val completionDate: Date?,

    val action: IncidentAction
) {
    override fun toString(): String {
        return "IncidentTimelineFormQueryModel(eventUuid=$eventUuid, formReportId=$formReportId, completionDate=$completionDate, " +
                "completedByUser=$completedByUser, monitorName=$monitorName, formName=$formName, action=$action)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineFormQuery) return false
        if (eventUuid != other.eventUuid) return false
        // formReportId is a nullable Long, so the comparison is on values: null equals only null,
        // and two boxed Longs compare by value, not by identity.
        if (formReportId != other.formReportId) return false
        if (completionDate != other.completionDate) return false
        if (completedByUser != other.completedByUser) return false
        if (monitorName != other.monitorName) return false
        if (formName != other.formName) return false
        return action == other.action
    }

    override fun hashCode(): Int {
        var result = eventUuid.hashCode()
        result = 31 * result + (formReportId?.hashCode() ?: 0)
        result = 31 * result + (completionDate?.hashCode() ?: 0)
        result = 31 * result + (completedByUser?.hashCode() ?: 0)
        result = 31 * result + (monitorName?.hashCode() ?: 0)
        result = 31 * result + (formName?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        return result
    }
}
