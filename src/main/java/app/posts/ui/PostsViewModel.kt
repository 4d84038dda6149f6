package app.posts.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.models.FeedViewModel
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.oneshot.ApiResult.Success
import app.posts.data.AckRepository
import devices.DeviceIssueRepository
import firestore.FirestorePostSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Field-level updates from the device issues, feature flag and post-load streams all go through
 * uiState.update, so none of them overwrites another's fields.
 */
class PostsViewModel(
    deviceIssueRepository: DeviceIssueRepository,
    private val feedRepository: FirestorePostSource,
    private val fetchPostsUseCase: FeedViewModel,
    val ackRepository: AckRepository,
    val featureFlags: RuntimeBehaviour,
) : ViewModel() {
    val uiState: MutableStateFlow<PostsUiState> = MutableStateFlow(PostsUiState())
    private var loadJob: Job? = null
    private var retryJob: Job? = null
    private var featureJob: Job? = null

    init {
        Timber.d("PostsViewModel init")
        viewModelScope.launch { deviceIssueRepository.observeIssues().collectLatest { deviceState -> uiState.update { it.copy(issues = deviceState.issues) } } }
        viewModelScope.launch { featureFlags.observeFeature(AnalyticsDefaults.POSTS_FEATURE).collectLatest { enabled -> uiState.update { it.copy(featureEnabled = enabled) } } }
    }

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
        // Cancelling the previous load first means only the most recent page request can write to
        // uiState.
        loadJob?.cancel()
        loadJob = null
        loadJob = viewModelScope.launch {
            fetchPostsUseCase.fetchPosts(page).collectLatest {
                // Any non-success result clears both posts and pinned posts rather than keeping
                // the previous lists.
                val posts = (it as? Success)?.data?.posts.orEmpty()
                val postsFailed = it !is Success
                // isLoading is cleared on every emission, whether the fetch succeeded or failed.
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
}
