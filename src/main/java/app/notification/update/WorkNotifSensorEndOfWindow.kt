/*
 * Represents a sensor end-of-window work notification keyed by monitor and period ids, with the
 * shared fields passed to NotifUpdateBase. Unlike the other types, its date is nullable and it
 * carries no user. equals, hashCode and toString cover all seven fields.
 */
package app.notification.update

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.posts.UserUpdateStatus

class WorkNotifSensorEndOfWindow(
    override val updateUuid: String,
    override val date: Date?,
    override val status: UserUpdateStatus,
    override val dateType: TimelineDateType,
    val monitorName: String?,
    val monitorId: Long,
    val periodId: Long,
) : NotifUpdateBase(updateUuid, date, status, dateType) {
    override fun hashCode(): Int {
        var hash = updateUuid.hashCode()
        // A null date hashes to 0 through Kotlin's Any?.hashCode, so only the remaining fields
        // separate dated from undated instances in the hash.
        hash = hash * 31 + date.hashCode()
        hash = hash * 31 + status.hashCode()
        hash = hash * 31 + dateType.hashCode()
        hash = hash * 31 + monitorName.hashCode()
        hash = hash * 31 + monitorId.hashCode()
        hash = hash * 31 + periodId.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkNotifSensorEndOfWindow) return false
        if (updateUuid != other.updateUuid) return false
        // Two instances with null dates are equal on this field, but a null date and a non-null
        // date are not.
        if (date != other.date) return false
        if (status != other.status) return false
        if (dateType != other.dateType) return false
        if (monitorName != other.monitorName) return false
        if (monitorId != other.monitorId) return false
        if (periodId != other.periodId) return false
        return true
    }

    override fun toString(): String =
        "WorkNotifSensorEndOfWindow(updateUuid=$updateUuid, date=$date, status=$status, dateType=$dateType, " +
            "monitorName=$monitorName, monitorId=$monitorId, periodId=$periodId)"
}
