package app.appstate.jobs

/**
 * Where the user's session stands: signed in, signed out, or expired (the refresh token was
 * rejected, app/auth2/TokenRefresher). The app state (AppStateController) holds it; banners and
 * screens read it.
 */
enum class AuthState {
    AUTHENTICATED,
    UNAUTHENTICATED,
    SESSION_EXPIRED
}
