package app.auth2

import app.prefs.AppPreferences
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

/**
 * Response interceptor to catch un-authorized responses [401] and attempt token refresh and reply
 * with new token. If the refresh fails, no retry request is returned.
 */
class TokenAuthenticator(
    private val tokenStorage: AppPreferences,
    private val skipPrefix: String,
    private val passwordSkipPrefix: String,
    private val refresher: TokenRefresher
) : Authenticator {

    override fun authenticate(
        route: Route?,
        response: Response
    ): Request? {
        Timber.d("authentication error ${response.code} on ${response.request.url}")

        if (response.request.url.host.startsWith(skipPrefix) ||
            response.request.url.host.startsWith(passwordSkipPrefix)) {
            Timber.d("Skipping 401 from ${response.request.url}")
            // Returning null makes OkHttp stop retrying and hand the 401 to the caller.
            return null
        }

        // Find out what the  current stored token is, so we can check if another call has refreshed the token elsewhere
        val softReferenceToken = tokenStorage.getAccessToken()
        // The lock is on the class, so it spans all instances. A token read before locking that
        // differs inside means another thread refreshed while this one waited, so its token is
        // reused rather than refreshing twice.
        synchronized(TokenAuthenticator::class.java) {
            val currentToken = tokenStorage.getAccessToken()
            // Check if current token is the same as previous token, if so, we can refresh the response
            if (currentToken == softReferenceToken) {
                val token = refresher.refreshToken()
                // An empty token counts as a failed refresh too.
                return if (token.isNullOrEmpty()) {
                    // Refresh failed
                    // Session expired signal broadcast done from refreshToken()
                    null
                } else {
                    // Removing first leaves exactly one Authorization header on the retried
                    // request.
                    response.request.newBuilder().removeHeader("Authorization")
                        .addHeader("Authorization", "Bearer $token").build()
                }
            } else {
                Timber.d("new token already received, returning request")
                // Another thread has refreshed the token
                return response.request
                    .newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", "Bearer $currentToken")
                    .build()
            }
        }
    }

}
