/*
 * Converts the snapshot-or-error pair from a Firestore query listener into an ApiResult of comment
 * models. A present error is logged and returned as an error result; otherwise each snapshot
 * document is decoded and enriched with user lookups, parsed text, and reaction and content
 * summaries.
 */
package app.posts.comments

import app.content.firestore.ContentMapper
import app.core.translation.TextParser
import app.core.translation.TranslationCompletionNotification
import app.oneshot.ApiResult
import app.users.UserRepository
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import javax.inject.Inject
import net.cylerel.app.core.enums.posts.CommentType
import net.cylerel.app.core.exceptions.FirestoreException
import net.cylerel.app.posts.domain.CommentFirestoreModel
import timber.log.Timber

/**
 * Maps a Firestore snapshot of an entity's comments to comment domain models.
 */
class EntityCommentsUseCase @Inject constructor(
    private val auth: UserRepository,
    private val storage: UserStorage,
    private val textParser: TextParser
) {

    suspend operator fun invoke(
        result: Pair<QuerySnapshot?, FirebaseFirestoreException?>,
        notification: TranslationCompletionNotification
    ): ApiResult<List<CommentDomainModel>> {
        val (snapshot, e) = result

        if (e != null) {
            // Code, message and cause are folded into one message so the logged and returned
            // exception carries all three.
            val exception = FirestoreException(
                "code=${e.code}, message=${e.message}, cause=${e.cause}"
            )

            // Permission denial gets its own log text; every other code logs the wrapped message.
            when (e.code) {
                FirebaseFirestoreException.Code.PERMISSION_DENIED -> Timber.e(exception, "Firestore permission denied")

                else -> Timber.e(exception, "Firestore exception: ${exception.message}")
            }

            return ApiResult.error(exception, null)
        }

        // A null snapshot without an error yields an empty success list, not an error.
        val documents = snapshot?.documents ?: return ApiResult.Success(listOf())

        val comments: ArrayList<CommentDomainModel> = arrayListOf()

        for (doc in documents) {
            // Documents that deserialize to null are skipped, so the list can be shorter than the
            // snapshot.
            val model = doc.toObject(CommentFirestoreModel::class.java) ?: continue

            Timber.d("Document: ${doc.id} => $model")

            // isDeleted prefers the explicit deleted flag and falls back to whether deletedDate is
            // set, so deleted null with a deletedDate gives true. Each linked user id gets its own
            // getUser call.
            val comment = CommentDomainModel(
                id = doc.id,
                text = textParser.parse(model.text),
                editedDate = model.editedDate,
                isDeleted = model.deleted ?: (model.deletedDate != null),
                deletedDate = model.deletedDate,
                type = CommentType.fromString(model.type),
                reactions = ContentMapper.toReactionSummaries(storage.getCurrentUserId(), model.reactions),
                authorId = model.createdBy,
                author = auth.getUser(model.createdBy, false, false),
                isAuthor = model.createdBy == storage.getCurrentUserId(),
                createdDate = model.createdDate,
                hasLinkedUsers = model.linkedUsers.isNotEmpty(),
                linkedUsers = model.linkedUsers.map { auth.getUser(it, false, false) },
                contents = ContentMapper.toContentEntries(model.contents)
            )

            comments.add(comment)
        }
        return ApiResult.Success(comments)
    }
}
