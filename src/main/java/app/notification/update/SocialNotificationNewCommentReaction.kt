/*
 * Represents a notification that someone reacted to a comment, as an immutable value. The shared
 * update fields go to SocialNotifUpdateBase, while updatedByName, postUuid, commentUuid and
 * reactionType stay here. Equality, hashing and the debug string all cover the same nine fields,
 * so equal objects get equal hash codes.
 */
package app.notification.update

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.enums.posts.UserUpdateStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class SocialNotificationNewCommentReaction(
    override val updateUuid: String,
    override val date: Date,
    override val user: UserSummaryDomainModel,
    override val status: UserUpdateStatus,
    override val dateType: TimelineDateType,
    val updatedByName: String?,
    val postUuid: String?,
    val commentUuid: String?,
    val reactionType: ReactionType,
) : SocialNotifUpdateBase(updateUuid, date, user, status, dateType) {
    /**
     * Any field added to equals must also be added here, or equal objects could land in different
     * hash buckets.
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
        hash = hash * 31 + reactionType.hashCode()
        return hash
    }

    /**
     * Fields are compared one at a time and the first mismatch returns false. Nullable ids count
     * as equal when both are null, because Kotlin's != is null-safe.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialNotificationNewCommentReaction) return false
        if (updateUuid != other.updateUuid) return false
        if (date != other.date) return false
        if (user != other.user) return false
        if (status != other.status) return false
        if (dateType != other.dateType) return false
        if (updatedByName != other.updatedByName) return false
        if (postUuid != other.postUuid) return false
        if (commentUuid != other.commentUuid) return false
        // A reaction of a different ReactionType on the same comment counts as a separate
        // notification.
        if (reactionType != other.reactionType) return false
        return true
    }

    override fun toString(): String =
        "SocialNotificationNewCommentReaction(updateUuid=$updateUuid, date=$date, user=$user, status=$status, " +
            "dateType=$dateType, updatedByName=$updatedByName, postUuid=$postUuid, commentUuid=$commentUuid, " +
            "reactionType=$reactionType)"
}
