/*
 * Creates a comment document under a post in the current tenant, then records any attached media
 * as pending. createComment builds a CommentModel from the session user and the current time,
 * turns it into a map, and writes it in a Firestore transaction that runs SetDocumentFunction. The
 * media goes to PostMediaRepository only after that write completes. Errors give a false result:
 * permission denials are logged as warnings, cancellations are not logged, and anything else is
 * logged as an error.
 */
package app.posts.comments

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import net.cylerel.app.core.enums.EntityType as EntityType2
import kotlinx.coroutines.tasks.await
import uh.PostMediaRepository
import net.cylerel.app.core.enums.posts.CommentType
import net.cylerel.app.posts.domain.comments.CommentModel
import net.cylerel.app.posts.domain.posts.ContentMapFirestoreModel
import app.prefs.AppPreferences
import timber.log.Timber
import java.util.Date
import java.util.concurrent.CancellationException

class CommentCreator(
    private val firestore: FirebaseFirestore,
    private val repository: PostMediaRepository,
    private val session: AppPreferences
) {
    suspend fun createComment(postUuid: String, entity: Boolean, entityType2: EntityType2, uuid: String, contentMap: List<app.domain.models.ActionMediaDomainModel>): Boolean {
        val now = Date()

        // The type is always CommentType.TEXT here, even when contentMap holds media.
        val model = CommentModel(
            uuid,
            session.currentUserId,
            now,
            CommentType.TEXT,
            ContentMapFirestoreModel(contentMap),
            false,
            entityType2
        )

        val map = model.asMap()

        // Calling document() with no id makes Firestore generate the comment id on the client, so
        // documentRef.id is known before the write and is reused for the pending media.
        val documentRef = if (entity) {
            firestore.collection("tenants")
                .document(session.tenantId)
                .collection("entityPosts")
                .document(postUuid)
                .collection("entityComments")
                .document()
        } else {
            firestore.collection("tenants")
                .document(session.tenantId)
                .collection("posts")
                .document(postUuid)
                .collection("comments")
                .document()
        }

        return try {
            firestore.runTransaction(
                SetDocumentFunction(
                    reference = documentRef,
                    data = map
                )
            ).await()


            // This runs only after await returns, so media is never recorded for a comment whose
            // write failed. If savePendingMedia throws, the comment stays written but the method
            // still returns false.
            if(contentMap.isNotEmpty()){
                repository.savePendingMedia(postUuid, documentRef.id, contentMap)
            }

            Timber.d( "createComment success")
            true
        } catch (e: Exception) {
            when {
                e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED ->
                    Timber.w(e, "createComment failed")
                e is CancellationException -> Unit
                else -> Timber.e(e, "createComment failed: ${e.message}")
            }
            false
        }
    }
}
