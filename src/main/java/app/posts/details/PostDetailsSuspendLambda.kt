/*
 * Turns one Firestore snapshot result for a post into an ApiResult for the details screen. An
 * error is logged and returned as a failure. A missing document, or a non-admin caller failing the
 * linked-users check, yields a GroupScreenUpdater success for the post id. Otherwise the document
 * is mapped to a PostFirestoreModel, then to a PostDetails with translated text, reaction
 * summaries, viewer flags and poll percentages.
 */
package app.posts.details

import app.content.firestore.toContentEntries
import app.content.firestore.toPollOptions
import app.content.firestore.toReactionSummaries
import app.core.extensions.isListAfterLastSync
import app.core.translation.TranslationCompletionNotification
import app.oneshot.ApiResult
import app.oneshot.ApiResult.Success
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.enums.posts.PostSource
import net.cylerel.app.core.exceptions.FirestoreException
import net.cylerel.app.posts.domain.PostFirestoreModel
import timber.log.Timber

suspend fun PostRepository.postDetails(
    postId: String,
    lastSyncTime: List<Long>,
    translationEngineListener: TranslationCompletionNotification,
    snapshotResponse: Pair<DocumentSnapshot?, FirebaseFirestoreException?>
): ApiResult<*> {

    val target = snapshotResponse.first
    val error = snapshotResponse.second

    // The error is checked before the snapshot, so any snapshot arriving with an error is ignored.
    if (error != null) {
        val exception = FirestoreException("code=${error.code}, message=${error.message}, cause=${error.cause}")
        // ---- Error handling
        if (error.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
            Timber.j(exception, "Firestore permission denied")
        } else {
            Timber.j(exception, "Firestore exception: ${exception.message}")
        }
        // Both branches return the same exception built from code, message and cause; only the log
        // message differs.
        return ApiResult.fromException(exception, null)
    } else if (target == null) {
        // The post does not exist (any more)
        val queryData = GroupScreenUpdater(postId)
        return Success(queryData)
    } else {

        // toObject may return null, so every later read goes through post?. with a default, such
        // as 0L for createdById or an empty list for linkedUsers.
        val post = target.toObject(PostFirestoreModel::class.java)
        Timber.a("Document: ${target.id} => $post")

        // ---- Permissions check
        val isAdmin = permissionUseCase.repository.hasPermission(PermissionCode.ROLE_ADMINISTRATORS)

        // Administrators skip the linked-users check entirely.
        if (!isAdmin) {
            val linked = post?.linkedUsers ?: emptyList()
            // With a null post, the check runs against an empty list.
            if (!sessionRepo.getLastSyncTime().isListAfterLastSync(linked)) {
                val queryData = GroupScreenUpdater(postId)
                return Success(queryData)
            }
        }

        // ---- Poll results
        val polls = post?.pollOptions.toPollOptions()
        // Counts votes across all options, so options with 3 and 1 voters give totalVotes 4.
        val totalVotes = polls.sumOf { it.votedBy.size }

        // ---- Build UI model
        val details = PostDetails(
            uuid = target.id,
            text = dispatchers.translate(post?.text),
            source = PostSource.fromValue(post?.source ?: ""),
            editedDate = post?.editedDate,
            deleted = post?.deleted == true,
            deletedDate = post?.deletedDate,
            reactions = toReactionSummaries(sessionRepo.getLastSyncTime(), post?.reactions),
            createdById = post?.createdBy ?: 0L,
            createdBy = userRepo.getUser(post?.createdBy ?: 0L, false, false),
            createdByMe = (post?.createdBy ?: 0L) == sessionRepo.getLastSyncTime(),
            createdDate = post?.createdDate,
            lastUpdated = post?.lastUpdated,
            lastUpdatedBy = post?.lastUpdatedBy ?: 0,
            commentCount = post?.commentCount ?: 0,
            userIds = (post?.linkedUsers ?: emptyList()).filter { it != post?.createdBy },
            seenBy = (post?.seenBy ?: emptyList()).filter { it != post?.createdBy && !it.isListAfterLastSync(lastSyncTime) },
            isPinned = sessionRepo.getLastSyncTime().isListAfterLastSync(post?.pinnedBy ?: emptyList()),
            isAcked = sessionRepo.getLastSyncTime().isListAfterLastSync(post?.ackedBy ?: emptyList()),
            isSeen = sessionRepo.getLastSyncTime().isListAfterLastSync(post?.seenBy ?: emptyList()),
            hasCallback = target.data?.get("callback") != null,
            contents = post?.contents.toContentEntries(),
            hasPoll = post?.hasPoll ?: false,
            hasVotedInPoll = polls.any { sessionRepo.getLastSyncTime().isListAfterLastSync(it.votedBy) },
            pollEndDate = post?.pollEndDate,
            pollOptions = polls.map {
                // With 3 and 1 voters out of 4, percent is 0.75 and 0.25: fractions, not 0 to 100.
                // When there are no votes, every option gets 0f, which avoids dividing by zero.
                val percentage = if (totalVotes > 0) it.votedBy.size / totalVotes.toFloat() else 0f
                val myVote = it.votedBy.contains(sessionRepo.getLastSyncTime())
                // copy keeps each option's other fields and replaces only percent and votedByMe.
                it.copy(percent = percentage, votedByMe = myVote)
            },
            totalVotes = totalVotes
        )

        return Success(details)
    }
}
