/*
 * Mirrors one feature flag into the posts screen state. Each time the flag reads on, it starts a
 * posts load from the state's page token and marks loading with no failure. Each time it reads
 * off, it sets the posts-failure state without loading.
 */
package app.posts.ui

import app.featureflags.AnalyticsDefaults
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class FeatureListener(
    private val viewModel: PostsViewModel,
) {
    suspend fun listen() {
        viewModel.featureFlags.observeFeature(AnalyticsDefaults.FIRESTORE_POSTS).collectLatest { isEnabled ->
            if (isEnabled) {
                viewModel.loadPosts(viewModel.uiState.value.pageToken)
            }
            viewModel.uiState.update { oldState ->
                oldState.copy(
                    isLoading = isEnabled,
                    loadState = if (isEnabled)
                        LoadTimelineContinuation.NONE
                    else
                        LoadTimelineContinuation.POSTS_FAILURE,
                )
            }
        }
    }
}
