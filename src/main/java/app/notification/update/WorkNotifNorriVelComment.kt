/*
 * Holds a work notification tied to a monitor id and a period id, built on NotifUpdateBase, which
 * receives only updateUuid, date, status and dateType. The user field lives only in this class,
 * yet it still takes part in equals, hashCode and toString. As a result, two instances whose users
 * differ do not compare equal.
 */
package app.notification.update

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.posts.UserUpdateStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * user is a plain val, not an override, so it is not forwarded to the base constructor.
 */
class WorkNotifNorriVelComment(
    override val updateUuid: String,
    override val date: Date,
    override val status: UserUpdateStatus,
    override val dateType: TimelineDateType,
    val user: UserSummaryDomainModel,
    val monitorName: String?,
    val monitorId: Long,
    val periodId: Long,
) : NotifUpdateBase(updateUuid, date, status, dateType) {
    override fun hashCode(): Int {
        var hash = updateUuid.hashCode()
        hash = hash * 31 + date.hashCode()
        hash = hash * 31 + status.hashCode()
        hash = hash * 31 + dateType.hashCode()
        hash = hash * 31 + user.hashCode()
        hash = hash * 31 + monitorName.hashCode()
        // Long.hashCode combines the high and low 32 bits with xor, so ids beyond Int range still
        // spread across buckets.
        hash = hash * 31 + monitorId.hashCode()
        hash = hash * 31 + periodId.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkNotifNorriVelComment) return false
        if (updateUuid != other.updateUuid) return false
        if (date != other.date) return false
        if (status != other.status) return false
        if (dateType != other.dateType) return false
        if (user != other.user) return false
        if (monitorName != other.monitorName) return false
        if (monitorId != other.monitorId) return false
        if (periodId != other.periodId) return false
        return true
    }

    override fun toString(): String =
        "WorkNotifNorriVelComment(updateUuid=$updateUuid, date=$date, status=$status, dateType=$dateType, " +
            "user=$user, monitorName=$monitorName, monitorId=$monitorId, periodId=$periodId)"
}
