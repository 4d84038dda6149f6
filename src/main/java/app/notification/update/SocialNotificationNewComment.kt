/*
 * Holds one new-comment notification as an immutable value. The five shared update fields are
 * passed to SocialNotifUpdateBase, and the comment-specific fields stay on this class. equals,
 * hashCode and toString are written by hand over the same nine fields, so two instances with equal
 * field values can stand in for each other as map keys or set members.
 */
package app.notification.update

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.posts.UserUpdateStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class SocialNotificationNewComment(
    override val updateUuid: String,
    override val date: Date,
    override val user: UserSummaryDomainModel,
    override val status: UserUpdateStatus,
    override val dateType: TimelineDateType,
    val updatedByName: String?,
    val postUuid: String?,
    val commentUuid: String?,
    val message: String
) : SocialNotifUpdateBase(updateUuid, date, user, status, dateType) {
    /**
     * Folds the fields in declaration order using the 31-multiplier scheme, and Int overflow wraps
     * instead of failing. The nullable fields go through Kotlin's Any?.hashCode, so a null adds 0:
     * a running hash of 5 followed by a null postUuid becomes 5 * 31 + 0 = 155.
     */
    override fun hashCode(): Int {
        var hash = updateUuid.hashCode()
        hash = hash * 31 + date.hashCode()
        hash = hash * 31 + user.hashCode()
        hash = hash * 31 + status.hashCode()
        hash = hash * 31 + dateType.hashCode()
        hash = hash * 31 + updatedByName.hashCode()
        hash = hash * 31 + postUuid.hashCode()
        hash = hash * 31 + commentUuid.hashCode()
        hash = hash * 31 + message.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is not open, so this is-check admits only this exact type, which keeps equals
        // symmetric.
        if (other !is SocialNotificationNewComment) return false
        if (updateUuid != other.updateUuid) return false
        if (date != other.date) return false
        if (user != other.user) return false
        if (status != other.status) return false
        if (dateType != other.dateType) return false
        if (updatedByName != other.updatedByName) return false
        if (postUuid != other.postUuid) return false
        if (commentUuid != other.commentUuid) return false
        if (message != other.message) return false
        return true
    }

    override fun toString(): String =
        "SocialNotificationNewComment(updateUuid=$updateUuid, date=$date, user=$user, status=$status, " +
            "dateType=$dateType, updatedByName=$updatedByName, postUuid=$postUuid, commentUuid=$commentUuid, " +
            "message=$message)"
}
