package net.cylerel.app.core.features.appstate

import app.appstate.jobs.AuthState
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app's state as the shell reacts to it: whether the session is signed in, signed out or
 * expired ([authState], changed by [dispatch]: sign-in, sign-out from the banner, expiry from the
 * token refresher) and whether the sync link has delivered the data ([isDataSynced], set by the
 * ZMQ service). It starts signed in when the settings hold a session.
 */
class AppStateController(settings: AppPreferences) {

    private val auth = MutableStateFlow(if (settings.isLoggedIn()) AuthState.AUTHENTICATED else AuthState.UNAUTHENTICATED)

    val authState: StateFlow<AuthState> = auth.asStateFlow()

    /** True once the ZMQ sync has brought configuration, activities and incidents up to date. */
    val isDataSynced = MutableStateFlow(false)

    fun dispatch(state: AuthState) {
        auth.value = state
    }
}
