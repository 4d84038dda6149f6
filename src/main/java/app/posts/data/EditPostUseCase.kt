/*
 * Edits a post by running EditPostTransaction against tenants/{tenantId}/posts/{postId} and then
 * recording newly added media, reporting the outcome as a Boolean.
 */
package app.posts.data

import uh.PostMediaRepository
import app.prefs.AppPreferences
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class EditPostUseCase(
    private val firestore: FirebaseFirestore,
    private val postRepository: PostMediaRepository,
    private val sessionProvider: AppPreferences,
) {
    /**
     * Returns true only once the transaction has committed; cancellation is rethrown, and every
     * other exception caught below yields false instead of propagating.
     */
    suspend fun editPost(
        postId: String,
        editorId: Long,
        text: String,
        removedLinks: MutableList<String>,
        addedLinks: MutableList<app.domain.models.ActionMediaDomainModel>,
    ): Boolean {
        // The tenant is read from the session preferences at call time, so the path follows
        // whichever tenant is currently active.
        val commentRef = firestore
            .collection("tenants")
            .document(sessionProvider.tenantId)
            .collection("posts")
            .document(postId)

        return try {
            firestore
                .runTransaction(EditPostTransaction(removedLinks, addedLinks, commentRef, text, editorId))
                .await()

            // Runs only after the transaction commits; if this call throws, editPost returns false
            // even though the edit is already saved.
            if (addedLinks.isNotEmpty()) {
                postRepository.savePendingMedia(postId, commentUuid = "", addedLinks)
            }

            Timber.d("editPost success")
            true
        } catch (e: Exception) {
            // Kotlin's coroutine CancellationException is this Java type, so rethrowing it lets
            // cancellation reach the caller.
            if (e is java.util.concurrent.CancellationException) throw e
            // Permission denials are logged as warnings; all other failures are logged as errors.
            if (e is com.google.firebase.firestore.FirebaseFirestoreException && e.code == com.google.firebase.firestore.FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                Timber.w(e, "editPost failed")
            } else if (e !is java.util.concurrent.CancellationException) {
                Timber.e(e, "editPost failed: ${e.message}")
            }
            false
        }
    }
}
