/*
 * Makes single-field writes to one comment without waiting for them to finish: it adds or removes
 * the current user's id in a reaction array, or soft-deletes the comment. Each method rebuilds the
 * same tenant-scoped path, choosing entityPosts/entityComments or posts/comments from the entity
 * flag. The two reaction updates attach success and failure listeners. deleteComment attaches
 * none, so this class never observes its outcome. Because update is used throughout, writes to a
 * document that does not exist fail instead of creating it.
 */
package app.posts.comments

import callbacks.SuccessListener
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import errors.ErrorListener
import failures.FailureListener
import net.cylerel.app.core.enums.posts.ReactionType
import app.prefs.AppPreferences
import callbacks.SuccessListener as ForceResetViewModel
import java.util.Date

class CommentWriter(
    private val firestore: FirebaseFirestore,
    private val session: AppPreferences
) {
    /**
     * Adds session.currentUserId to the array under reactions.<type>. arrayUnion keeps only one
     * copy, so repeating the call leaves the array unchanged.
     */
    fun addReaction(postUuid: String, commentUuid: String, reactionType: ReactionType, entity: Boolean) {
        val documentRef = if (entity) {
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

        // The dotted path limits the update to one nested field, so other reaction arrays stay as
        // they are. The key is the enum constant's name, so renaming a constant moves where those
        // reactions are stored.
        val fieldName = "reactions.${reactionType.name}"

        documentRef.update(
            fieldName,
            FieldValue.arrayUnion(
                session.currentUserId
            )
        ).addOnSuccessListener(SuccessListener(5))
            .addOnFailureListener(FailureListener())
    }

    fun deleteComment(postUuid: String, commentUuid: String, entity: Boolean) {
        val documentRef = if (entity) {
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

        // This is a soft delete: the document and its text remain, and only deleted and
        // deletedDate are set. The date comes from the device clock, not from a server timestamp.
        val formResult = mapOf(
            "deleted" to true,
            "deletedDate" to Timestamp(
                Date()
            )
        )

        // No listener is attached here, so a failure goes unreported.
        documentRef.update(formResult)
    }

    /**
     * arrayRemove drops every copy of session.currentUserId from reactions.<type>. If there is
     * none, the array is unchanged.
     */
    fun removeReaction(postUuid: String, commentUuid: String, reactionType: ReactionType, entity: Boolean) {
        val documentRef = if (entity) {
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

        // This builds the same field path as addReaction, so a remove always targets the array
        // that the matching add filled.
        val fieldName = "reactions.${reactionType.name}"

        documentRef.update(
            fieldName,
            FieldValue.arrayRemove(
                session.currentUserId
            )
        ).addOnSuccessListener(ForceResetViewModel(4))
            .addOnFailureListener(ErrorListener())
    }
}
