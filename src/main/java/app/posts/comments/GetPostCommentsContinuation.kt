/*
 * Turns the result of a Firestore comments query, passed as a nullable snapshot plus a nullable
 * error, into a list of CommentDomainModel. It borrows the session, user lookup and translation
 * manager from a CommentFetcher and maps each document field by field as getComment does. An error
 * becomes an error ApiResult, and documents that fail to map are skipped.
 */
package app.posts.comments

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import mapper.PostResponseMapper
import net.cylerel.app.core.enums.posts.CommentType
import net.cylerel.app.core.exceptions.FirestoreException
import net.cylerel.app.posts.domain.CommentFirestoreModel
import app.oneshot.ApiResult
import timber.log.Timber

internal suspend fun getPostComments(fetcher: CommentFetcher, snapshot: QuerySnapshot?,
                                     error: FirebaseFirestoreException?): ApiResult<List<CommentDomainModel>> {

    // The error is checked first, so a non-null error wins even if a snapshot was also passed. Its
    // code, message and cause are folded into one FirestoreException message.
    if (error != null) {
        val exception = FirestoreException(
                "code=${error.code}, message=${error.message}, cause=${error.cause}"
        )
        if (error.code == FirebaseFirestoreException.Code.PERMISSION_DENIED)
            Timber.e(exception, "Firestore permission denied")
        else
            Timber.e(exception, "Firestore exception: ${exception.message}")

        return ApiResult.error(exception, null)
    }

    // A null snapshot with no error counts as success with an empty list.
    val comments = snapshot?.documents ?: return ApiResult.success(emptyList())

    val commentDomainModels = ArrayList<CommentDomainModel>()
    comments.forEach { document ->
        val entity = document.toObject(CommentFirestoreModel::class.java)
        Timber.d("Document: ${document.id} => $entity")

        // A document that maps to null is dropped and return@forEach moves on to the next one, so
        // the result may hold fewer items than the snapshot.
        if (entity == null)
            return@forEach

        // Unlike getComment, which wraps entity.text in TranslatedStringModel directly, the text
        // here goes through contentProcessor.translate.
        val text = fetcher.contentProcessor.translate(entity.text)
        // Without an explicit flag, a deletion date marks the comment as deleted
        val deleted = entity.deleted ?: (entity.deletedDate != null)
        val type = CommentType.fromString(entity.type)
        val reactions = PostResponseMapper.toReactions(fetcher.session.getCurrentUserId(), entity.reactions)
        val createdBy = entity.createdBy

        // Users are resolved one getUser call at a time per document, so 3 comments with 2 linked
        // users each make 3 × (1 + 2) = 9 lookups.
        val createdByUser = fetcher.userRepository.getUser(createdBy, false, false)
        val isCreatedBySession = entity.createdBy == fetcher.session.getCurrentUserId()
        val linkedUsers = entity.linkedUsers.map { fetcher.userRepository.getUser(it, false, false) }

        commentDomainModels.add(
                CommentDomainModel(
                        uuid = document.id,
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
        )

    }

    // The list keeps the snapshot's document order, minus skipped documents.
    return ApiResult.success(commentDomainModels)

}
