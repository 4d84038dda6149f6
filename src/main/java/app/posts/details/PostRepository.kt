/*
 * Loads one post document from Firestore under the session's tenant and maps it to PostDetails for
 * the current user, or to an empty success when that user is not among the post's linked users.
 * getPost does a one-shot read, fills fields with null-safe defaults, looks up the author through
 * the user use case and works out per-viewer flags and poll shares. observePost re-runs getPost on
 * each emission of its combined flow, so both paths share one mapping.
 */
package app.posts.details

import account.db.AccountDao
import app.content.firestore.toFlow
import app.content.firestore.toContentEntries
import app.content.firestore.toPollOptions
import app.content.firestore.toReactionSummaries
import app.core.translation.TranslationManager
import app.core.translation.TranslatedStringModel
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import app.user2.UserUseCase2
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ktx.toObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException
import net.cylerel.app.core.enums.posts.PostSource
import net.cylerel.app.core.exceptions.FirestoreException
import net.cylerel.app.posts.domain.PostFirestoreModel
import app.permissions.PermissionChecker
import timber.log.Timber

/**
 * Reads posts stored under tenants/<session.tenantId>/posts and maps them from the viewpoint of the
 * user id held in session.currentUserId.
 */
class PostRepository constructor(val cache: AccountDao, val session: AppPreferences, val dispatchers: TranslationManager, private val db: FirebaseFirestore, private val mapper: PermissionChecker, private val userRepository: UserUseCase2, ) {

    /** The store the posts are read from (PostDetailsDestination writes a share result to it). */
    val firestore: FirebaseFirestore get() = db

    /**
     * Suspends on the document read and on the author lookup. A missing document parses to null,
     * which leaves linkedUsers empty and so returns Success(null).
     */
    suspend fun getPost(postUuid: String): ApiResult<PostDetails?> {
        val tenantId = session.tenantId

        val docRef = db.collection("tenants").document(tenantId).collection(
            "posts"
        ).document(postUuid)

        try {
            // await suspends until the Task completes, and a failed read throws into the catch
            // below.
            val snapshot = docRef.get().await()
            val posts = snapshot.toObject<PostFirestoreModel>()

            val linkedUsers = posts?.linkedUsers ?: emptyList()

            // A post the current user is not linked to yields an empty success
            if (!linkedUsers.contains(session.currentUserId)) {
                return ApiResult.Success(
                    data = null
                )
            }

            // Parsed once and reused for the vote total, the mapped options and hasVotedInPoll.
            val pollOptions = posts?.pollOptions.toPollOptions()
            // The total is the sum of voters over all options, so options voted by 3 and 1 users
            // give 4.
            val votes = pollOptions.sumOf { it.votedBy.size }
            // Each field falls back to a default when the document lacks it. The author is left
            // out of userIds and seenBy, and hasCallback reads the raw map because only the key's
            // presence matters.
            val mappedPost = PostDetails(
                    uuid = snapshot.id,
                    text = TranslatedStringModel(posts?.text ?: ""),
                    source = PostSource.fromString(posts?.source ?: ""),
                    totalVotes = votes,
                    deleted = posts?.deleted ?: false,
                    deletedDate = posts?.deletedDate,
                    reactions = toReactionSummaries(session.currentUserId, posts?.reactions),
                    createdById = posts?.createdBy ?: 0L,
                    createdBy = userRepository.getUser(posts?.createdBy ?: 0L, false, false),
                    createdByMe = (posts?.createdBy ?: 0L) == session.currentUserId,
                    createdDate = posts?.createdDate,
                    lastUpdated = posts?.lastUpdated,
                    lastUpdatedBy = posts?.lastUpdatedBy ?: 0L,
                    commentCount = posts?.commentCount ?: 0,
                    contents = posts?.contents.toContentEntries(),
                    userIds = linkedUsers.filterNot { it == posts?.createdBy },
                    seenBy = posts?.seenBy?.filter { it != posts.createdBy } ?: emptyList(),
                    isPinned = (posts?.pinnedBy
                        ?: emptyList()).contains(session.currentUserId),
                    isAcked = (posts?.ackedBy
                        ?: emptyList()).contains(session.currentUserId),
                    isSeen = (posts?.seenBy ?: emptyList()).contains(session.currentUserId),
                    hasCallback = snapshot.data?.get("callback") != null,
                    editedDate = posts?.editedDate,
                    hasPoll = posts?.hasPoll ?: false,
                    pollOptions = pollOptions.map {
                        // copy keeps each option's other fields and sets only the values that
                        // depend on the viewer.
                        it.copy(
                            percent = if (votes > 0) {
                                // This is the option's share of all votes as a fraction, so 1 of 4
                                // votes gives 0.25. The votes > 0 guard keeps an unvoted poll at 0
                                // instead of dividing zero by zero.
                                it.votedBy.size.toFloat() / votes
                            } else {
                                0f
                            },
                            votedByMe = it.votedBy.contains(session.currentUserId)
                        )
                    },
                    pollEndDate = posts?.pollEndDate,
                    hasVotedInPoll = pollOptions.any { it.votedBy.contains(session.currentUserId) }
                )

            return ApiResult.Success(
                data = mappedPost
            )

        } catch (e: Exception) {
            // Cancellation is rethrown. Permission errors are logged without the message.
            if (e is CancellationException) throw e
            if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                Timber.e(e, "getPost failed")
            } else {
                if (e !is CancellationException) {
                    Timber.e(e, "getPost failed: ${e.message}")
                }
            }

            // Any exception other than cancellation thrown inside the try ends up here, with a
            // null payload.
            return ApiResult.error(
                exception = FirestoreException(e.message),
                null
            )
        }
    }

    /**
     * The document path uses the tenantId read once, when observePost is called. combine waits
     * until each of its three sources has emitted once, then re-runs getPost on every later
     * emission. The first source emits a single id, read when collection starts.
     */
    fun observePost(postUuid: String): Flow<ApiResult<PostDetails?>> {
        val tenantId = session.tenantId

        val docRef = db.collection("tenants").document(tenantId).collection(
            "posts"
        ).document(postUuid)

        // Reload the post whenever the user, the translations or the document change
        return combine(
            flow { emit(session.currentUserId) },
            dispatchers.observeTranslations(),
            docRef.toFlow()
        ) { _, _, _ ->
            getPost(postUuid)
        }
    }
}
