/*
 * Holds one post's text, authorship, reaction, comment, pin, acknowledgement, seen and poll data;
 * userIds, seenBy and pollOptions default to empty lists.
 */
package app.posts.details

import app.core.translation.TranslatedStringModel
import app.domain.models.ReactionSummary
import net.cylerel.app.core.enums.posts.PostSource
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import java.util.Date

data class PostDetails(
    val uuid: String,
    val text: TranslatedStringModel,
    val source: PostSource,
    val editedDate: Date?,
    val deleted: Boolean,
    val deletedDate: Date?,
    val reactions: Map<ReactionType, ReactionSummary?>,
    val createdById: Long,
    val createdBy: UserSummaryDomainModel,
    val createdByMe: Boolean,
    val createdDate: Date?,
    val lastUpdatedBy: Long,
    val lastUpdated: Date?,
    val commentCount: Int,
    val userIds: List<Long> = listOf(),
    val seenBy: List<Long> = listOf(),
    val isPinned: Boolean,
    val isAcked: Boolean,
    val isSeen: Boolean,
    val hasCallback: Boolean,
    val contents: List<app.domain.models.FullPostContentDomainModel>,
    val hasPoll: Boolean,
    val hasVotedInPoll: Boolean,
    val pollEndDate: Date?,
    val pollOptions: List<app.domain.models.PollOptionDomainModel> = listOf(),
    val totalVotes: Int,
) : ContentStatus2() {
    /**
     * True only when pollEndDate is set and earlier than now: an end date one hour ago gives true,
     * one hour ahead gives false, and null gives false.
     */
    fun isPollActive(): Boolean {
        // The current time is read on each call, so the result can change over time for the same
        // object.
        return pollEndDate?.before(Date()) ?: false
    }
}
