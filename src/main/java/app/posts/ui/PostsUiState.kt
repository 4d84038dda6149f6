package app.posts.ui

import app.appstate.jobs.AuthState
import app.domain.models.PostDomainModel
import devices.DeviceIssue

/** Why the feed shows no posts. */
enum class PostsError { AUTHENTICATION, POSTS_FAILURE }

typealias DomainError = PostsError

/** How the last load of the feed ended. */
enum class LoadTimelineContinuation { NONE, POSTS_FAILURE }

/** What the posts feed shows: the pinned posts, then the others, and why it may show none. */
data class PostsUiState(
    val isLoading: Boolean = true,
    val pinnedPost: List<PostDomainModel> = emptyList(),
    val posts: List<PostDomainModel> = emptyList(),
    val loadState: LoadTimelineContinuation = LoadTimelineContinuation.NONE,
    val issues: List<DeviceIssue> = emptyList(),
    val featureEnabled: Boolean = false,
    val error: PostsError? = null,
    val currentUserUuid: AuthState? = null,
    val page: Long = 0,
    val showOriginal: Set<String> = emptySet(),
) {
    val loading: Boolean get() = isLoading
    val pinnedPosts: List<PostDomainModel> get() = pinnedPost
    val items: List<PostDomainModel> get() = pinnedPost + posts
    val errorKind: PostsError? get() = error ?: if (loadState == LoadTimelineContinuation.POSTS_FAILURE) PostsError.POSTS_FAILURE else null
    val hasError: Boolean get() = errorKind != null
    val authState: AuthState? get() = currentUserUuid
    val showRetry: Boolean get() = hasError

    /** The page loaded last (FeatureListener loads it again when the feature turns on). */
    val pageToken: Long get() = page
}
