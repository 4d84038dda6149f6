package app.posts.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.firestore.toFlow
import app.oneshot.ApiResult
import app.posts.comments.CommentDomainModel
import app.posts.comments.CommentFetcher
import app.posts.comments.CommentWriter
import app.posts.comments.getPostComments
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

/**
 * What the post screen shows: the post ([PostDetails], or [RestrictedPostDetails] when it is gone
 * or not shown to the user) and its comments, oldest first.
 */
data class UiState(
    val postUuid: String,
    val post: ContentStatus2? = null,
    val comments: List<CommentDomainModel> = emptyList(),
    val isLoading: Boolean = true,
    val error: Throwable? = null,
) {
    /** The loaded post's linked users, which a share result is compared with. */
    val postChat: PostState? get() = (post as? PostDetails)?.let { PostState(it.userIds) }
}

/**
 * One post with its comments, followed live from the store: marks it seen when it is someone
 * else's, votes in its poll, reacts to it and to its comments, pins and acknowledges it, deletes a
 * comment or the post.
 */
class PostDetailsViewModel(
    args: NavigationArgs.PostArgs,
    val postRepository: PostRepository,
    @JvmField val postActions: AckRepository,
    private val commentFetcher: CommentFetcher,
    private val commentWriter: CommentWriter,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState(postUuid = args.postUuid))

    /** The post shown (the reaction handlers open its lists by it). */
    val postUuid: String = args.postUuid
    @JvmField val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** The same state under the name the destination reads it by. */
    val state: StateFlow<UiState> get() = uiState

    init {
        viewModelScope.launch {
            postRepository.observePost(args.postUuid).collect { result ->
                val post: ContentStatus2 = (result as? ApiResult.Success)?.data ?: RestrictedPostDetails(args.postUuid)
                _uiState.update { it.copy(post = post, isLoading = false, error = (result as? ApiResult.Error)?.exception) }
                @Suppress("UNCHECKED_CAST")
                viewModelScope.launch(block = MarkPostSeenEffect(post, this@PostDetailsViewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        viewModelScope.launch {
            commentFetcher.firestore.collection("tenants").document(commentFetcher.session.getUserId().orEmpty())
                .collection("posts").document(args.postUuid).collection("comments")
                .orderBy("createdDate", Query.Direction.ASCENDING)
                .toFlow()
                .collect { snapshot ->
                    val comments = getPostComments(commentFetcher, snapshot, null)
                    if (comments is ApiResult.Success) _uiState.update { it.copy(comments = comments.data) }
                }
        }
    }

    /** Votes for the option of that order, when the poll is open and the user may vote. */
    fun voteOnPoll(order: Int) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = VoteOnPollEffect(this, order, null) as suspend CoroutineScope.() -> Unit)
    }

    fun togglePostReaction(type: ReactionType) {
        val post = uiState.value.post as? PostDetails ?: return
        if (post.reactions[type]?.isInteractedByCurrentUser == true) postActions.unreact(post.uuid, type)
        else postActions.react(post.uuid, type)
    }

    fun togglePostPinned() {
        val post = uiState.value.post as? PostDetails ?: return
        postActions.setPinned(post.uuid, !post.isPinned)
    }

    fun ackPost() {
        val post = uiState.value.post as? PostDetails ?: return
        if (!post.isAcked) postActions.ack(post.uuid)
    }

    fun toggleCommentReaction(commentUuid: String, type: ReactionType) {
        val comment = uiState.value.comments.firstOrNull { it.uuid == commentUuid } ?: return
        if (comment.reactions[type]?.isInteractedByCurrentUser == true) {
            commentWriter.removeReaction(uiState.value.postUuid, commentUuid, type, false)
        } else {
            commentWriter.addReaction(uiState.value.postUuid, commentUuid, type, false)
        }
    }

    fun deleteComment(commentUuid: String) {
        commentWriter.deleteComment(uiState.value.postUuid, commentUuid, false)
    }

    fun deletePost() {
        postActions.deletePost(uiState.value.postUuid)
    }
}
