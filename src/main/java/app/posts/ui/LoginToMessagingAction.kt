/*
 * Checks authentication on the IO dispatcher. On success it launches two jobs in viewModelScope:
 * one runs FeatureListener, and the other copies each auth state from the repository into
 * currentUserUuid. Otherwise it stops loading and records an authentication error.
 */
package app.posts.ui

import androidx.lifecycle.viewModelScope
import app.auth.AuthState
import app.content.firestore.ioDispatcher
import app.oneshot.ApiResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoginToMessagingAction(
    private val viewModel: PostsViewModel,
) {

    /**
     * Suspends only for the auth check; the launched jobs outlive this call.
     */
    suspend operator fun invoke() {
        val authResult =
            withContext(ioDispatcher) { viewModel.feedRepository.checkAuth() }
        if (authResult is ApiResult.Success) {
            // Cancelling before reassigning keeps at most one job per field when invoke runs
            // again.
            viewModel.retryJob?.cancel()
            viewModel.retryJob =
                viewModel.viewModelScope.launch { FeatureListener(viewModel).listen() }

            viewModel.featureJob?.cancel()
            viewModel.featureJob =
                viewModel.viewModelScope.launch { LoginToMessagingCollector(viewModel).collect() }
        } else {
            viewModel._uiState.update { state ->
                state.copy(
                    isLoading = false,
                    error = DomainError.AUTHENTICATION,
                )
            }
        }
    }

    private class LoginToMessagingCollector(private val viewModel: PostsViewModel) {
        suspend fun collect() {
            // collectLatest drops an unfinished handler when a newer state arrives.
            viewModel.feedRepository.authStates().collectLatest { authState ->
                LoginStateUpdater(viewModel).update(authState)
            }
        }

        class LoginStateUpdater(private val viewModel: PostsViewModel) {
            fun update(authState: AuthState) {
                viewModel._uiState.update { state ->
                    state.copy(
                        currentUserUuid = authState,
                    )
                }
            }
        }
    }
}
