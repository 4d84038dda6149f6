/*
 * Represents a reaction on a post as an immutable notification value, and unlike the
 * comment-reaction type it has no comment id. Common fields go to SocialNotifUpdateBase. Equality
 * and hashing cover all eight fields, so instances behave consistently in hash-based collections.
 */
package app.notification.update

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.enums.posts.UserUpdateStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class SocialNotificationNewPostReaction(
    override val updateUuid: String,
    override val date: Date,
    override val user: UserSummaryDomainModel,
    override val status: UserUpdateStatus,
    override val dateType: TimelineDateType,
    val updatedByName: String?,
    val postUuid: String?,
    val reactionType: ReactionType,
) : SocialNotifUpdateBase(updateUuid, date, user, status, dateType) {
    /**
     * Eight fields are folded. With h0 as the updateUuid hash, the result is h0 * 31^7 plus each
     * later field's hash times a falling power of 31, all taken modulo 2^32.
     */
    override fun hashCode(): Int {
        var hash = updateUuid.hashCode()
        hash = hash * 31 + date.hashCode()
        hash = hash * 31 + user.hashCode()
        hash = hash * 31 + status.hashCode()
        hash = hash * 31 + dateType.hashCode()
        hash = hash * 31 + updatedByName.hashCode()
        hash = hash * 31 + postUuid.hashCode()
        hash = hash * 31 + reactionType.hashCode()
        return hash
    }

    /**
     * date is compared with Date.equals, which checks its millisecond instant, not object
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialNotificationNewPostReaction) return false
        if (updateUuid != other.updateUuid) return false
        if (date != other.date) return false
        if (user != other.user) return false
        if (status != other.status) return false
        if (dateType != other.dateType) return false
        if (updatedByName != other.updatedByName) return false
        if (postUuid != other.postUuid) return false
        if (reactionType != other.reactionType) return false
        return true
    }

    override fun toString(): String =
        "SocialNotificationNewPostReaction(updateUuid=$updateUuid, date=$date, user=$user, status=$status, " +
            "dateType=$dateType, updatedByName=$updatedByName, postUuid=$postUuid, reactionType=$reactionType)"
}
