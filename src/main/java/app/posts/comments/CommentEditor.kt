/*
 * Edits an existing comment's text and media in one Firestore transaction, then records newly
 * added media as pending. The path matches CommentCreator's: entityPosts/entityComments when
 * entity is true, and posts/comments otherwise, both under session.tenantId. EditTextFunction
 * writes the trimmed text, the edit date and the content changes. Errors give false, and are
 * logged the same way as in CommentCreator.
 */
package app.posts.comments

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.tasks.await
import uh.PostMediaRepository
import app.prefs.AppPreferences
import timber.log.Timber
import java.util.concurrent.CancellationException

class CommentEditor(
    private val firestore: FirebaseFirestore,
    private val repository: PostMediaRepository,
    private val session: AppPreferences
) {

    suspend fun editComment(postUuid: String, commentUuid: String, entity: Boolean, text: String, oldItems: List<String>, newItems: List<app.domain.models.ActionMediaDomainModel>): Boolean {
        val documentReference = if (entity) {
            firestore.collection("tenants")
                .document(session.tenantId)
                .collection("entityPosts")
                .document(postUuid)
                .collection("entityComments")
                .document(commentUuid)
        } else {
            firestore.collection("tenants")
                .document(session.tenantId)
                .collection("posts")
                .document(postUuid)
                .collection("comments")
                .document(commentUuid)
        }

        return try {
            // await suspends until the transaction finishes. If the document is missing, update
            // fails, the catch below handles it, and the method returns false.
            firestore.runTransaction(
                EditTextFunction(
                    oldItems,
                    newItems,
                    documentReference,
                    text
                )
            ).await()

            // commentUuid is the owner id for the media, the same value CommentCreator passed as
            // documentRef.id. Removed items (oldItems) are handled only inside the transaction.
            if (newItems.isNotEmpty()) {
                repository.savePendingMedia(postUuid, commentUuid, newItems)
            }



            Timber.d( "editComment success")
            true
        } catch (e: Exception) {
            when {
                e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED ->
                    Timber.w(e, "editComment failed")
                e is CancellationException -> Unit
                else -> Timber.e(e, "editComment failed: ${e.message}")
            }
            false
        }
    }
}
