/*
 * Turns a stream of Firestore snapshot/exception pairs for a single comment document into
 * ApiResult values carrying CommentDomainModel. CommentFlow is a cold Flow: each collect
 * subscribes to source and emits exactly one result downstream for each pair. That result is an
 * error when the exception half is set, a success with a built model when the snapshot maps, or a
 * success with null otherwise. Building a model resolves the author and each mentioned user
 * through useCase.userRepository inside the emit call, so those lookups finish before the result
 * is emitted.
 */
package app.posts.data

import app.content.firestore.ContentMapper
import app.core.translation.TranslatedStringModel
import app.oneshot.ApiResult
import app.posts.comments.CommentDomainModel
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.enums.posts.CommentType
import net.cylerel.app.core.exceptions.FirestoreException
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.posts.domain.CommentFirestoreModel
import timber.log.Timber

/**
 * currentUserId is passed only to the reaction mapping, while authorship below is checked against
 * useCase.sessionProvider instead.
 */
class CommentFlow(
    private val source: Flow<Pair<DocumentSnapshot?, FirebaseFirestoreException?>>,
    private val currentUserId: Long,
    private val useCase: PostDataSources,
) : Flow<ApiResult<CommentDomainModel>> {
    override suspend fun collect(collector: FlowCollector<ApiResult<CommentDomainModel>>) {
        source.collect(object : FlowCollector<Pair<DocumentSnapshot?, FirebaseFirestoreException?>> {
            override suspend fun emit(value: Pair<DocumentSnapshot?, FirebaseFirestoreException?>) {
                val document = value.first
                val error = value.second

                if (error != null) {
                    val exception = FirestoreException(
                        "code=${error.code}, message=${error.message}, cause=${error.cause}"
                    )
                    Timber.w(exception, "Firestore exception: ${exception.message}")
                    collector.emit(ApiResult.error(exception, null))
                    // Returns from this emit only, so source keeps being collected and a later
                    // snapshot can still produce a success.
                    return
                }

                // A null snapshot, or one that toObject cannot map, falls through to the
                // success(null) branch rather than to an error.
                val comment = document?.toObject(CommentFirestoreModel::class.java)
                if (document != null && comment != null) {
                    Timber.d("Document: ${document.id} => $comment")

                    val type = comment.type
                    val uuid = document.id
                    val text = TranslatedStringModel(text = comment.text)
                    val editedDate = comment.editedDate
                    // Without an explicit flag, a deletion date marks the comment as deleted
                    val isDeleted = comment.deleted ?: (comment.deletedDate != null)
                    val deletedDate = comment.deletedDate
                    val commentType = CommentType.fromValue(type)
                    val emojisUsed = comment.reactions
                    val emojisMapped = ContentMapper.toReactionSummaries(currentUserId, emojisUsed)
                    val createdById = comment.createdBy
                    // The author is looked up again on every snapshot, since nothing here caches
                    // the result between emissions.
                    val addedBy: UserSummaryDomainModel = useCase.userRepository.getUser(createdById, false, false)
                    val isAddedByCurrentUser = createdById == useCase.sessionProvider.currentUserId
                    val addedDate = comment.createdDate
                    val mentionedUserIds = comment.linkedUsers
                    val hasMentionedUsers = mentionedUserIds.isNotEmpty()
                    // Users are resolved one by one in list order; an empty linkedUsers list gives
                    // an empty mentionedUsers and hasMentionedUsers false.
                    val mentionedUsers = mentionedUserIds.map { userId ->
                        useCase.userRepository.getUser(userId, false, false)
                    }

                    val content: List<ContentEntry> = ContentMapper.toContentEntries(comment.contents)

                    val model = CommentDomainModel(
                        id = uuid,
                        text = text,
                        commentType = commentType,
                        editedDate = editedDate,
                        isDeleted = isDeleted,
                        deletedDate = deletedDate,
                        reactions = emojisMapped,
                        createdBy = createdById,
                        addedBy = addedBy,
                        isAddedByCurrentUser = isAddedByCurrentUser,
                        addedDate = addedDate,
                        hasMentionedUsers = hasMentionedUsers,
                        mentionedUsers = mentionedUsers,
                        content = content,
                    )
                    collector.emit(ApiResult.success(model))
                } else {
                    // Emitted when the document is absent or did not map, so collectors must
                    // handle a success that carries no model.
                    collector.emit(ApiResult.success(null))
                }

            }
        })
    }
}
