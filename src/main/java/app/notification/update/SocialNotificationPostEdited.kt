/*
 * Describes a post-edited notification. Its constructor lists parameters in a different order from
 * the other notification types, but it passes them to SocialNotifUpdateBase in the shared order.
 * Callers that use positional arguments must follow this class's own order.
 */
package app.notification.update

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.posts.UserUpdateStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * postUuid is non-null here, so each edited-post notification holds a post id value, while
 * updatedByName may still be null.
 */
class SocialNotificationPostEdited(
    override val updateUuid: String,
    val updatedByName: String?,
    val postUuid: String,
    override val date: Date,
    override val dateType: TimelineDateType,
    override val status: UserUpdateStatus,
    override val user: UserSummaryDomainModel,
) : SocialNotifUpdateBase(updateUuid, date, user, status, dateType) {
    /**
     * Hashing follows the superclass argument order, not the constructor order, starting from
     * updateUuid. A null updatedByName contributes 0.
     */
    override fun hashCode(): Int {
        var hash = updateUuid.hashCode()
        hash = hash * 31 + date.hashCode()
        hash = hash * 31 + user.hashCode()
        hash = hash * 31 + status.hashCode()
        hash = hash * 31 + dateType.hashCode()
        hash = hash * 31 + updatedByName.hashCode()
        hash = hash * 31 + postUuid.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialNotificationPostEdited) return false
        if (updateUuid != other.updateUuid) return false
        if (date != other.date) return false
        if (user != other.user) return false
        if (status != other.status) return false
        if (dateType != other.dateType) return false
        if (updatedByName != other.updatedByName) return false
        if (postUuid != other.postUuid) return false
        return true
    }

    override fun toString(): String =
        "SocialNotificationPostEdited(updateUuid=$updateUuid, date=$date, user=$user, status=$status, " +
            "dateType=$dateType, updatedByName=$updatedByName, postUuid=$postUuid)"
}
