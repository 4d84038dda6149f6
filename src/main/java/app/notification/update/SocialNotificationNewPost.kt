/*
 * Models a new-post notification that carries the post's source and message text, on top of
 * SocialNotifUpdateBase for the shared update fields. Its value semantics are written by hand:
 * hashCode and equals walk the same nine fields in the same order, and toString prints them all.
 */
package app.notification.update

import java.util.Date
import net.cylerel.app.core.enums.TimelineDateType
import net.cylerel.app.core.enums.posts.PostSource
import net.cylerel.app.core.enums.posts.UserUpdateStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class SocialNotificationNewPost(
    override val updateUuid: String,
    override val date: Date,
    override val user: UserSummaryDomainModel,
    override val status: UserUpdateStatus,
    override val dateType: TimelineDateType,
    val updatedByName: String?,
    val postUuid: String?,
    val source: PostSource,
    val message: String
) : SocialNotifUpdateBase(updateUuid, date, user, status, dateType) {
    /**
     * The order of the folded fields matters, because swapping two lines changes every resulting
     * hash even though equality stays the same.
     */
    override fun hashCode(): Int {
        var hash = updateUuid.hashCode()
        hash = hash * 31 + date.hashCode()
        hash = hash * 31 + user.hashCode()
        hash = hash * 31 + status.hashCode()
        hash = hash * 31 + dateType.hashCode()
        hash = hash * 31 + updatedByName.hashCode()
        hash = hash * 31 + postUuid.hashCode()
        // source is a non-null PostSource, so its own hashCode is used directly. updatedByName and
        // postUuid above may be null, and then they add 0.
        hash = hash * 31 + source.hashCode()
        hash = hash * 31 + message.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the class is not open, this check rejects every other notification type, even
        // when all shared fields match.
        if (other !is SocialNotificationNewPost) return false
        if (updateUuid != other.updateUuid) return false
        if (date != other.date) return false
        if (user != other.user) return false
        if (status != other.status) return false
        if (dateType != other.dateType) return false
        if (updatedByName != other.updatedByName) return false
        if (postUuid != other.postUuid) return false
        if (source != other.source) return false
        if (message != other.message) return false
        return true
    }

    override fun toString(): String =
        "SocialNotificationNewPost(updateUuid=$updateUuid, date=$date, user=$user, status=$status, " +
            "dateType=$dateType, updatedByName=$updatedByName, postUuid=$postUuid, source=$source, " +
            "message=$message)"
}
