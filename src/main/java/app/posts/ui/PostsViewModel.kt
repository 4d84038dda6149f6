/*
 * Holds the posts screen state in one shared flow that this view model, AckPostAction and
 * FeatureListener all read. On start it checks authentication and loads page zero, and loadMore
 * raises the page and loads again. Each load cancels the one before, so only the latest request
 * writes state. Most user actions look a post up by id and forward the change to the ack
 * repository instead of editing the lists directly.
 */
package app.posts.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.models.FeedViewModel
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.oneshot.ApiResult.Success
import app.posts.data.AckRepository
import devices.DeviceIssueRepository
import app.posts.source.FirestorePostSource
import kotlinx.coroutines.Job
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.oneshot.ApiResult
import net.cylerel.app.core.enums.posts.ReactionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class PostsViewModel(
    deviceIssueRepository: DeviceIssueRepository,
    private val firestorePostSource: FirestorePostSource,
    private val fetchPostsUseCase: FeedViewModel,
    val ackRepository: AckRepository,
    val featureFlags: RuntimeBehaviour,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * This is public and mutable so the helper classes can reach it. All writes go through update,
     * so concurrent collectors don't drop each other's fields.
     */
    val uiState: MutableStateFlow<PostsUiState> = MutableStateFlow(PostsUiState())
    /**
     * Only one feed load is kept; loadPosts(page) cancels this before starting the next.
     */
    private var loadJob: Job? = null
    private var retryJob: Job? = null
    private var featureJob: Job? = null

    init {
        Timber.d("PostsViewModel init")
        // Runs until viewModelScope ends, copying each new device issue list into state.
        viewModelScope.launch { deviceIssueRepository.observeIssues().collectLatest { deviceState -> uiState.update { it.copy(issues = deviceState.issues) } } }
        viewModelScope.launch { featureFlags.observeFeature(AnalyticsDefaults.POSTS_FEATURE).collectLatest { enabled -> uiState.update { it.copy(featureEnabled = enabled) } } }
    }

    /**
     * Clears only the stored jobs; the collectors launched in init end when viewModelScope is
     * cancelled.
     */
    public override fun onCleared() {
        Timber.d("PostsViewModel onCleared")
        loadJob?.cancel()
        loadJob = null
        retryJob?.cancel()
        retryJob = null
        featureJob?.cancel()
        featureJob = null
    }

    fun loadPosts(page: Long) {
        loadJob?.cancel()
        loadJob = null
        // With collectLatest, each emission replaces both lists rather than appending. For
        // example, page 3 results overwrite what page 2 showed.
        loadJob = viewModelScope.launch {
            fetchPostsUseCase.fetchPosts(page).collectLatest {
                val posts = (it as? Success)?.data?.posts.orEmpty()
                // Any result other than Success empties both lists and sets POSTS_FAILURE;
                // isLoading is cleared either way.
                val postsFailed = it !is Success
                uiState.update { oldState ->
                    oldState.copy(
                        isLoading = false,
                        pinnedPost = (it as? Success)?.data?.pinnedPost.orEmpty(),
                        posts = posts,
                        loadState = if (postsFailed) LoadTimelineContinuation.POSTS_FAILURE else LoadTimelineContinuation.NONE,
                    )
                }
            }
        }
    }

    /**
     * Loads the feed when the screen starts: the first page once the session may read posts, or
     * the authentication error when it may not.
     */
    override fun onStart(owner: LifecycleOwner) {
        loadPosts()
    }

    /** Reloads the feed from its first page. */
    fun loadPosts() {
        // On a failed check no fetch starts and the current lists stay as they are.
        if (firestorePostSource.checkAuth() !is ApiResult.Success) {
            uiState.update { it.copy(isLoading = false, error = PostsError.AUTHENTICATION) }
            return
        }
        // Resetting page to 0 makes the next loadMore ask for page 1.
        uiState.update { it.copy(isLoading = true, error = null, page = 0) }
        loadPosts(0L)
    }

    /** Loads one more page of posts. */
    fun loadMore() {
        // The page stays raised even if its load fails. Two quick calls from page 0 request 1 then
        // 2, and the first load is cancelled.
        val next = uiState.value.page + 1
        uiState.update { it.copy(page = next) }
        loadPosts(next)
    }

    /**
     * A pinned post wins when the same id is in both lists; null if neither has it.
     */
    private fun findPost(postId: String) =
        uiState.value.pinnedPost.firstOrNull { it.uuid == postId } ?: uiState.value.posts.firstOrNull { it.uuid == postId }

    /** Adds the signed-in user's reaction of that type, or takes it back when given already. */
    fun onReactionClick(postId: String, reaction: String) {
        // Names not matching an enum entry exactly are ignored.
        val type = ReactionType.entries.firstOrNull { it.name == reaction } ?: return
        // A missing post or reaction type counts as not given, so the click adds the reaction.
        val given = findPost(postId)?.reactions?.get(type)?.isInteractedByCurrentUser ?: false
        if (given) ackRepository.unreact(postId, type) else ackRepository.react(postId, type)
    }

    fun onPinClick(postId: String) {
        val post = findPost(postId) ?: return
        // Sends the flipped flag; state is not changed here.
        ackRepository.setPinned(postId, !post.isPinned)
    }

    fun onPostAcked(postId: String) {
        // Launched because run suspends; it skips posts not found or already acked.
        viewModelScope.launch { AckPostAction(this@PostsViewModel, postId).run() }
    }

    /** Marks a post of someone else seen the first time it shows. */
    fun onPostSeen(postId: String) {
        val post = findPost(postId) ?: return
        // Own posts are never marked seen, and seen ones are not sent again.
        if (!post.isSeen && !post.createdByMe) ackRepository.markSeen(postId)
    }

    /** Votes for the option of that order, while the poll is open and the user has not voted. */
    fun onPollVoted(postId: String, option: Int) {
        val post = findPost(postId) ?: return
        // The option index is passed on unchecked.
        if (!post.hasPoll || post.isPollEnded() || post.hasVotedInPoll) return
        ackRepository.voteOnPoll(option, postId)
    }

    /** Shows the post's original text instead of its translation, or back. */
    fun onToggleTranslation(postId: String) {
        // A second call for the same id removes it again.
        uiState.update { state ->
            state.copy(showOriginal = if (postId in state.showOriginal) state.showOriginal - postId else state.showOriginal + postId)
        }
    }
}
