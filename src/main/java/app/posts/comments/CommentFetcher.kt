/*
 * Loads one comment of a post from Firestore under the current tenant and turns it into a
 * CommentDomainModel. getComment picks the document path from the entityPost flag and reads the
 * snapshot once. It then resolves the author and any linked users through userRepository and maps
 * reactions and contents with PostResponseMapper. Any failure is logged and returned as an error
 * ApiResult rather than thrown.
 */
package app.posts.comments

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.tasks.await
import mapper.PostResponseMapper
import net.cylerel.app.core.enums.posts.CommentType
import net.cylerel.app.core.exceptions.FirestoreException
import net.cylerel.app.posts.domain.CommentFirestoreModel
import app.prefs.AppPreferences
import app.oneshot.ApiResult
import timber.log.Timber
import app.core.translation.TranslatedStringModel
import app.core.translation.TranslationManager
import app.user2.UserUseCase2
import java.util.concurrent.CancellationException

/**
 * getPostComments reads session, userRepository and contentProcessor from a CommentFetcher
 * instance, so these constructor properties must stay visible within the module.
 */
class CommentFetcher(val firestore: FirebaseFirestore, val userRepository: UserUseCase2,
                     val session: AppPreferences, val contentProcessor: TranslationManager) {

    suspend fun getComment(postId: String, commentId: String, entityPost: Boolean): ApiResult<CommentDomainModel?> {
        // entityPost selects the entityPosts/entityComments collections, otherwise posts/comments.
        // Both paths sit under the tenant id read from the session, so a tenant must be set before
        // calling.
        val document = if (entityPost) firestore.collection("tenants").document(session.getTenantId())
            .collection("entityPosts").document(postId)
            .collection("entityComments").document(commentId)
        else firestore.collection("tenants").document(session.getTenantId())
            .collection("posts").document(postId)
            .collection("comments").document(commentId)

        try {
            val snapshot = document.get().await()

            // A document that does not exist, or that maps to null, yields success(null) rather
            // than an error, so callers must handle a null comment.
            val entity = snapshot?.toObject(CommentFirestoreModel::class.java)
                    ?: return ApiResult.success(null)
            Timber.d("getComment: ${snapshot.id} => $entity")

            val text = TranslatedStringModel(entity.text)
            // Without an explicit flag, a deletion date marks the comment as deleted
            val deleted = entity.deleted ?: (entity.deletedDate != null)
            val type = CommentType.fromString(entity.type)
            val reactions = PostResponseMapper.toReactions(session.getCurrentUserId(), entity.reactions)
            val createdBy = entity.createdBy

            // The author is looked up with both boolean flags false. A comment with no linked
            // users gets an empty users list and hasUsers false.
            val createdByUser = userRepository.getUser(createdBy, false, false)
            val isCreatedBySession = entity.createdBy == session.getCurrentUserId()
            // One getUser call runs per linked user id, in the order of linkedUsers, so users
            // keeps that order.
            val linkedUsers = entity.linkedUsers.map { userRepository.getUser(it, false, false) }


            val commentDomainModel = CommentDomainModel(
                    uuid = snapshot.id,
                    text = text,
                    type = type,
                    editedDate = entity.editedDate,
                    deleted = deleted,
                    deletedDate = entity.deletedDate,
                    reactions = reactions,
                    createdById = createdBy,
                    createdBy = createdByUser,
                    createdByMe = isCreatedBySession,
                    createdDate = entity.createdDate,
                    hasUsers = entity.linkedUsers.isNotEmpty(),
                    users = linkedUsers,
                    contents = PostResponseMapper.toContentEntries(entity.contents),
            )

            return ApiResult.success(commentDomainModel)
        } catch (exception: Exception) {
            // Permission-denied errors are logged without the message, cancellations are not
            // logged, and every other exception is logged with its message. All three paths return
            // the same error result built from the exception message.
            if (exception is FirebaseFirestoreException &&
                    exception.code == FirebaseFirestoreException.Code.PERMISSION_DENIED)
                Timber.e(exception, "getComment failed")
            else if (exception !is CancellationException)
                Timber.e(exception, "getComment failed: ${exception.message}")

            return ApiResult.error(FirestoreException(exception.message), null)
        }
    }
}
