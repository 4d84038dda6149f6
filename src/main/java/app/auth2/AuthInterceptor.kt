package app.auth2

import android.util.Base64
import app.prefs.AppPreferences
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Intercepts all network requests and adds HTTP headers
 */
class AuthInterceptor(private val tokenStorage: AppPreferences,
                      private val clientId: String,
                      private val clientSecret: String,
                      private val skipPrefix: String) : Interceptor {
    // Paths authorized with the client credentials (Basic auth)
    private val basicAuthPaths = arrayOf("/oauth/token", "/sso/v1/tenants","/sso/v1/forgot-password", "/oauth/token/revoke")

    // Paths exempt from injecting Authorization Bearer <token> tag.
    private val bearerExemptPaths = arrayOf("/user/change-password")

    /**
     * Exempt paths and skipPrefix hosts are checked first, so such requests never get a header,
     * even on a path that is listed in basicAuthPaths.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath
        // Exempt paths and hosts starting with skipPrefix pass through unchanged
        if (path in bearerExemptPaths || request.url.host.startsWith(skipPrefix)) {
            return chain.proceed(chain.request())
        } else {
            // Paths must match exactly, so "/oauth/token/" gets a bearer token, not Basic auth.
            if (path in basicAuthPaths) {
                // NO_WRAP keeps Base64 from appending a newline, which would corrupt the header
                // value.
                val basicAuth = "Basic " + Base64.encodeToString(("$clientId:$clientSecret").toByteArray(), Base64.NO_WRAP)

                val newRequest: Request = request.newBuilder()
                    .header("Authorization", basicAuth)
                    .build()
                return chain.proceed(newRequest)
            } else {
                // Every other path sends the value from getAccessToken() as its bearer token.
                val token = tokenStorage.getAccessToken()

                val newRequest: Request = request.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
                return chain.proceed(newRequest)
            }
        }
    }
}
