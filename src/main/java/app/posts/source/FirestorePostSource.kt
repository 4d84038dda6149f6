package app.posts.source

import app.appstate.jobs.AuthState
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the posts store may be used: posts live under the session's tenant and are read as the
 * signed-in user, so both must be known (the app signs in with its own session; there is no
 * separate Firebase sign-in).
 */
class FirestorePostSource(private val session: AppPreferences) {

    private val authState = MutableStateFlow(currentAuthState())

    private fun currentAuthState(): AuthState =
        if (!session.getTenantId().isNullOrEmpty() && session.getCurrentUserId() != 0L) AuthState.AUTHENTICATED
        else AuthState.UNAUTHENTICATED

    /** Success while a session with a tenant and a user exists. */
    fun checkAuth(): ApiResult<AuthState> {
        val state = currentAuthState()
        authState.value = state
        return if (state == AuthState.AUTHENTICATED) ApiResult.success(state)
        else ApiResult.error(IllegalStateException("Not signed in"), state)
    }

    fun authStates(): Flow<AuthState> = authState.asStateFlow()
}
