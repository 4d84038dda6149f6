/*
 * Holds one comment as the app shows it: translated text, type, edit and soft-delete state with
 * their dates, reactions keyed by ReactionType, the author as an id, a summary and a flag for the
 * current user, and lists of users and full contents.
 */
package app.posts.comments

import app.domain.models.FullPostContentDomainModel
import app.domain.models.ReactionSummary
import net.cylerel.app.core.enums.posts.CommentType
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import app.core.translation.TranslatedStringModel
import java.util.Date

/**
 * As a data class, equals and copy cover every field, including the reactions map and both lists.
 */
data class CommentDomainModel(
    val uuid: String,
    val text: TranslatedStringModel,
    val type: CommentType,
    val editedDate: Date?,
    val deleted: Boolean,
    val deletedDate: Date?,
    val reactions: Map<ReactionType, ReactionSummary>,
    val createdById: Long,
    val createdBy: UserSummaryDomainModel,
    val createdByMe: Boolean,
    val createdDate: Date?,
    val hasUsers: Boolean,
    val users: List<UserSummaryDomainModel>,
    val contents: List<FullPostContentDomainModel>,
)
