package app.posts.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.firestore.toFlow
import app.oneshot.ApiResult
import app.oneshot.OneShot
import app.posts.comments.CommentDomainModel
import app.posts.comments.CommentFetcher
import app.posts.comments.CommentWriter
import app.posts.comments.getPostComments
import app.posts.createpost.ContentViewerArgs
import app.posts.data.AckRepository
import app.posts.details.ContentStatus2
import app.posts.details.PostDetails
import app.posts.details.PostRepository
import app.posts.details.RestrictedPostDetails
import com.google.firebase.firestore.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.navigation.NavigationArgs
import postchat.PostState

/** The post screen's view model as its screen (PostDetailScreenKt) names it. */
typealias PostDetailViewModel = PostDetailsViewModel

/**
 * What the post's destination reads besides the screen's state: the post's uuid and, once it is
 * loaded, the users it is linked to (a share result is compared with them).
 */
data class PostDetailsState(
    val postUuid: String,
    val post: ContentStatus2? = null,
) {
    val postChat: PostState? get() = (post as? PostDetails)?.let { PostState(it.userIds) }
}

/**
 * One post with its comments, followed live from the store: marks it seen when it is someone
 * else's, votes in its poll, reacts to it and to its comments, pins and acknowledges it, shows it
 * and its comments translated or as written, deletes a comment or the post (then the screen
 * leaves, [toastMsg]).
 */
class PostDetailsViewModel(
    args: NavigationArgs.PostArgs,
    val postRepository: PostRepository,
    @JvmField val postActions: AckRepository,
    private val commentFetcher: CommentFetcher,
    private val commentWriter: CommentWriter,
) : ViewModel() {

    /** The post shown (the reaction handlers open its lists by it). */
    val postUuid: String = args.postUuid

    private val _state = MutableStateFlow(PostDetailsState(args.postUuid))
    val state: StateFlow<PostDetailsState> = _state.asStateFlow()

    private var comments: List<CommentDomainModel> = emptyList()
    private var commentsShown = COMMENTS_PAGE
    private var postShownOriginal = false
    private val commentsShownOriginal = mutableSetOf<String>()

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    @JvmField val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _toastMsg = MutableLiveData<OneShot<Boolean>>()

    /** true once the post is deleted: the screen then leaves. */
    val toastMsg: LiveData<OneShot<Boolean>> get() = _toastMsg

    init {
        viewModelScope.launch {
            postRepository.observePost(args.postUuid).collect { result ->
                val post: ContentStatus2 = (result as? ApiResult.Success)?.data ?: RestrictedPostDetails(args.postUuid)
                _state.update { it.copy(post = post) }
                publish()
                @Suppress("UNCHECKED_CAST")
                viewModelScope.launch(block = MarkPostSeenEffect(post, this@PostDetailsViewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        viewModelScope.launch {
            commentFetcher.firestore.collection("tenants").document(commentFetcher.session.getTenantId().orEmpty())
                .collection("posts").document(args.postUuid).collection("comments")
                .orderBy("createdDate", Query.Direction.ASCENDING)
                .toFlow()
                .collect { snapshot ->
                    val loaded = getPostComments(commentFetcher, snapshot, null)
                    if (loaded is ApiResult.Success) {
                        comments = loaded.data
                        publish()
                    }
                }
        }
    }

    /** The screen's state from the post and comments as they stand. */
    private fun publish() {
        val post = _state.value.post ?: return
        _uiState.value = when (post) {
            is PostDetails -> if (post.deleted) UiState.Error else UiState.Success(
                PostUiModel(post, comments.takeLast(commentsShown), comments.size > commentsShown, postShownOriginal, commentsShownOriginal.toSet()),
            )
            else -> UiState.Error
        }
    }

    /** Votes for the option of that order, when the poll is open and the user may vote. */
    fun voteOnPoll(order: Int) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = VoteOnPollEffect(this, order, null) as suspend CoroutineScope.() -> Unit)
    }

    fun togglePostReaction(type: ReactionType) {
        val post = _state.value.post as? PostDetails ?: return
        if (post.reactions[type]?.isInteractedByCurrentUser == true) postActions.unreact(post.uuid, type)
        else postActions.react(post.uuid, type)
    }

    fun togglePostPinned() {
        val post = _state.value.post as? PostDetails ?: return
        postActions.setPinned(post.uuid, !post.isPinned)
    }

    fun ackPost() {
        val post = _state.value.post as? PostDetails ?: return
        if (!post.isAcked) postActions.ack(post.uuid)
    }

    fun toggleCommentReaction(commentUuid: String, type: ReactionType) {
        val comment = comments.firstOrNull { it.uuid == commentUuid } ?: return
        if (comment.reactions[type]?.isInteractedByCurrentUser == true) {
            commentWriter.removeReaction(postUuid, commentUuid, type, false)
        } else {
            commentWriter.addReaction(postUuid, commentUuid, type, false)
        }
    }

    /** The post as written, or back to its translation. */
    fun togglePostTranslation() {
        postShownOriginal = !postShownOriginal
        publish()
    }

    /** A comment as written, or back to its translation. */
    fun toggleTranslation(commentUuid: String) {
        if (!commentsShownOriginal.remove(commentUuid)) commentsShownOriginal += commentUuid
        publish()
    }

    /** Shows the next older comments. */
    fun loadMoreComments() {
        commentsShown += COMMENTS_PAGE
        publish()
    }

    fun deleteComment(commentUuid: String) {
        commentWriter.deleteComment(postUuid, commentUuid, false)
    }

    fun deletePost() {
        postActions.deletePost(postUuid).addOnSuccessListener { _toastMsg.value = OneShot(true) }
    }

    /** The users who saw the post, for its seen-by list. */
    fun seenByArgs(): NavigationArgs.PrireNexArgs =
        NavigationArgs.PrireNexArgs((_state.value.post as? PostDetails)?.seenBy.orEmpty())

    /** The post's users and author, for the share screen. */
    fun sharePostArgs(userIds: List<String>): NavigationArgs.SharePostArgs {
        val post = _state.value.post as? PostDetails
        return NavigationArgs.SharePostArgs(userIds.mapNotNull(String::toLongOrNull).toSet(), emptySet(), post?.createdById ?: 0L, false, postUuid)
    }

    /** The media viewer on the post's or a comment's photos, at the one of [photoGroupUuid]. */
    fun mediaViewerArgs(photoGroupUuid: String): ContentViewerArgs {
        val post = (_uiState.value as? UiState.Success)?.post
        val groups = post?.photoGroups?.takeIf { list -> list.any { it.uuid == photoGroupUuid } }
            ?: post?.comments?.map { it.photoGroups() }?.firstOrNull { list -> list.any { it.uuid == photoGroupUuid } }
            ?: emptyList()
        return ContentViewerArgs(groups.map { it.url }, groups.indexOfFirst { it.uuid == photoGroupUuid }.coerceAtLeast(0))
    }

    private companion object {
        const val COMMENTS_PAGE = 20
    }
}
