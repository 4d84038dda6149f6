package app.di3

/** Called when the session cannot be refreshed any more (app/auth2/TokenRefresher). */
fun interface SessionExpiryAction {
    operator fun invoke()
}
