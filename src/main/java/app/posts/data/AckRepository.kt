package app.posts.data

import app.prefs.AppPreferences
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import com.google.android.gms.tasks.Task
import net.cylerel.app.core.enums.posts.ReactionType
import timber.log.Timber

/**
 * The signed-in user's marks on a post, written to tenants/{tenant}/posts/{uuid}: acknowledged
 * (ackedBy), seen (seenBy), pinned (pinnedBy), reactions (reactions.<type>) and the poll vote
 * (pollOptions.<order>.votedBy). Each list holds user ids; arrayUnion keeps one copy per user.
 */
class AckRepository(
    private val firestore: FirebaseFirestore,
    private val session: AppPreferences,
) {
    private fun post(postUuid: String): DocumentReference =
        firestore.collection("tenants").document(session.getTenantId().orEmpty())
            .collection("posts").document(postUuid)

    /** Starts the write; its outcome is only logged. */
    private fun write(what: String, task: Task<Void>): Task<Void> =
        task.addOnSuccessListener { Timber.d("$what success") }
            .addOnFailureListener { e ->
                if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                    Timber.w(e, "$what failed")
                } else {
                    Timber.e(e, "$what failed: ${e.message}")
                }
            }

    /** Acknowledges the post; an acknowledged post also counts as seen. */
    fun ack(postUuid: String): Task<Void> = write("ackPost",
        post(postUuid).update("ackedBy", FieldValue.arrayUnion(session.getCurrentUserId()),
            "seenBy", FieldValue.arrayUnion(session.getCurrentUserId())))

    fun markSeen(postUuid: String): Task<Void> = write("markPostSeen",
        post(postUuid).update("seenBy", FieldValue.arrayUnion(session.getCurrentUserId())))

    fun react(postUuid: String, reactionType: ReactionType): Task<Void> = write("addReaction",
        post(postUuid).update("reactions.${reactionType.name}", FieldValue.arrayUnion(session.getCurrentUserId())))

    fun unreact(postUuid: String, reactionType: ReactionType): Task<Void> = write("removeReaction",
        post(postUuid).update("reactions.${reactionType.name}", FieldValue.arrayRemove(session.getCurrentUserId())))

    fun setPinned(postUuid: String, pinned: Boolean): Task<Void> {
        val me = session.getCurrentUserId()
        return write("updatePostPinned",
            post(postUuid).update("pinnedBy", if (pinned) FieldValue.arrayUnion(me) else FieldValue.arrayRemove(me)))
    }

    /** Votes for the option of [order] (the key of the option in the post's pollOptions). */
    fun voteOnPoll(order: Int, postUuid: String): Task<Void> = write("voteOnPoll",
        post(postUuid).update("pollOptions.$order.votedBy", FieldValue.arrayUnion(session.getCurrentUserId()),
            "lastUpdated", Timestamp(Date())))

    /** Soft delete: the post stays, flagged deleted. */
    fun deletePost(postUuid: String): Task<Void> = write("deletePost",
        post(postUuid).update(mapOf("deleted" to true, "deletedDate" to Timestamp(Date()))))
}
