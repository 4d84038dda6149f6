/*
 * Immutable post snapshot bundling text, author, reactions, seen and ack state, contents and poll
 * fields; only isPollEnded adds logic.
 */
package app.domain.models

import app.core.translation.TranslatedStringModel
import java.util.Date
import net.cylerel.app.core.enums.posts.PostSource
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.user.UserSummaryDomainModel

data class PostDomainModel(
    val uuid: String,
    val text: TranslatedStringModel,
    val source: PostSource,
    val editedDate: Date?,
    val deleted: Boolean,
    val deletedDate: Date?,
    val reactions: Map<ReactionType, ReactionSummary>,
    val createdById: Long,
    val createdBy: UserSummaryDomainModel,
    val createdByMe: Boolean,
    val createdDate: Date?,
    val lastUpdatedBy: Long,
    val lastUpdated: Date?,
    val commentCount: Int,
    val isPinned: Boolean,
    val isAcked: Boolean,
    val isSeen: Boolean,
    val hasCallback: Boolean,
    val userIds: List<UserSummaryDomainModel>,
    val seenBy: List<UserSummaryDomainModel>,
    val contents: List<Any>,

    //poll
    val hasPoll: Boolean,
    val hasVotedInPoll: Boolean,
    val pollEndDate: Date?,
    val pollOptions: List<PollOptionDomainModel>,
    val totalVotes: Int,
) {
    fun isPollEnded(): Boolean {
        // A null end date gives false, and the strict < keeps an end equal to now still open;
        // Date() reads the clock on each call, so one instance can flip to true later; hasPoll is
        // not consulted.
        return pollEndDate != null && pollEndDate < Date()
    }
}
