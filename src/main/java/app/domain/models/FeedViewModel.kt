/*
 * Reads the signed-in user's posts from the tenant's Firestore collection: those whose linkedUsers
 * holds the user, newest first, with the read limit growing with the page. Every snapshot is
 * turned into domain posts by toPost, which translates the text and looks up users, and posts
 * marked deleted are dropped. What remains is split into pinned and unpinned lists and wrapped in
 * ApiResult.success. A failure in the flow is emitted as ApiResult.error carrying a
 * FirestoreException instead of ending the collector with an exception.
 */
package app.domain.models

import app.content.firestore.ContentMapper
import app.content.firestore.toFlow
import app.core.translation.TranslationManager
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import app.user2.UserUseCase2
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import net.cylerel.app.core.enums.posts.PostSource
import net.cylerel.app.core.exceptions.FirestoreException
import net.cylerel.app.posts.domain.PostFirestoreModel

/**
 * The posts feed: the posts of the session's tenant the signed-in user is linked to, newest first,
 * page by page, split into the ones the user pinned and the rest. It follows the store, so a post
 * written anywhere in the app shows up at once.
 */
class FeedViewModel(
    private val session: AppPreferences,
    private val translationManager: TranslationManager,
    private val firestore: FirebaseFirestore,
    private val userRepository: UserUseCase2,
) {
    /** Pages 0..[page] of [PAGE_SIZE] posts each. */
    fun fetchPosts(page: Long): Flow<ApiResult<PostListDomainModel>> {
        // The same id both filters the query and sets the per-user flags in toPost.
        val me = session.getCurrentUserId()
        // The limit is (page + 1) × PAGE_SIZE, so page 0 reads 20 posts and page 2 reads 60. Each
        // call re-reads the earlier pages rather than skipping them.
        return firestore.collection("tenants").document(session.getTenantId().orEmpty())
            .collection("posts")
            .whereArrayContains("linkedUsers", me)
            .orderBy("createdDate", Query.Direction.DESCENDING)
            .limit((page + 1) * PAGE_SIZE)
            .toFlow()
            .map { snapshot ->
                val posts = snapshot.documents.mapNotNull { toPost(it, me) }.filter { !it.deleted }
                // Deleted posts are removed after the limit is applied, so a page can hold fewer
                // posts than the limit. Both lists keep the newest-first order.
                ApiResult.success(PostListDomainModel(ArrayList(posts.filter { it.isPinned }), ArrayList(posts.filterNot { it.isPinned })))
            }
            .catch { e -> emit(ApiResult.error(FirestoreException(e.message), null)) }
    }

    /**
     * Suspends because the translation and the user lookups are suspend calls. Returns null when
     * the document cannot be read as a post, and mapNotNull then drops it.
     */
    private suspend fun toPost(document: DocumentSnapshot, me: Long): PostDomainModel? {
        val post = document.toObject(PostFirestoreModel::class.java) ?: return null
        val options = ContentMapper.toPollOptions(post.pollOptions)
        // The total vote count over all options; for example, options with 2, 1 and 1 voters give
        // 4.
        val votes = options.sumOf { it.votedBy.size }
        // The author is left out of userIds and seenBy. hasCallback checks the raw document for a
        // "callback" key rather than the mapped model.
        return PostDomainModel(
            uuid = document.id,
            text = translationManager.translate(post.text),
            source = PostSource.fromValue(post.source ?: ""),
            editedDate = post.editedDate,
            deleted = post.deleted,
            deletedDate = post.deletedDate,
            reactions = ContentMapper.toReactionSummaries(me, post.reactions),
            createdById = post.createdBy,
            createdBy = userRepository.getUser(post.createdBy, false, false),
            createdByMe = post.createdBy == me,
            createdDate = post.createdDate,
            lastUpdatedBy = post.lastUpdatedBy,
            lastUpdated = post.lastUpdated,
            commentCount = post.commentCount,
            isPinned = me in post.pinnedBy,
            isAcked = me in post.ackedBy,
            isSeen = me in post.seenBy,
            hasCallback = document.data?.get("callback") != null,
            userIds = post.linkedUsers.filter { it != post.createdBy }.map { userRepository.getUser(it, false, false) },
            seenBy = post.seenBy.filter { it != post.createdBy }.map { userRepository.getUser(it, false, false) },
            contents = ContentMapper.toContentEntries(post.contents),
            hasPoll = post.hasPoll ?: false,
            hasVotedInPoll = options.any { me in it.votedBy },
            pollEndDate = post.pollEndDate,
            pollOptions = options.map {
                // Percent is a fraction from 0 to 1: 2 of 4 votes gives 0.5. With no votes it is
                // 0, avoiding 0/0.
                it.copy(percent = if (votes > 0) it.votedBy.size.toFloat() / votes else 0f, votedByMe = me in it.votedBy)
            },
            totalVotes = votes,
        )
    }

    companion object {
        /**
         * A Long, so it multiplies directly with the Long page number in the limit.
         */
        const val PAGE_SIZE = 20L
    }
}
