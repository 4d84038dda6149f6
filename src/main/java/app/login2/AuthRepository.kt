package app.login2

import analytics.NetworkMonitor
import android.content.Context
import app.auth.TokenAuthorityDao
import app.auth.TokenAuthorityEntity
import app.auth2.JwtDecoder
import app.database2.DatabaseHolder
import app.featureflags.RuntimeBehaviour
import app.network.api.ApiClientProvider
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import java.io.IOException
import net.cylerel.app.core.auth.ClientInfo
import net.cylerel.app.core.exceptions.InvalidCredentialsException
import net.cylerel.app.core.exceptions.OnlineLoginFailedException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Signs the user in and out against the backend's OAuth server (ApiClientProvider.ssoUrl). A
 * sign-in exchanges the login and password for tokens and keeps the session the way the token
 * refresher (app/auth2/TokenRefresher) keeps a refreshed one: the access and refresh tokens, the
 * tenant, its server and the token's expiry and content URL, and the token's authorities. A
 * sign-out revokes the refresh token and forgets the session.
 */
class AuthRepository(
    private val context: Context,
    private val apiClientProvider: ApiClientProvider,
    private val networkMonitor: NetworkMonitor,
    private val settings: AppPreferences,
    private val runtimeBehaviour: RuntimeBehaviour,
    private val databaseHolder: DatabaseHolder,
    private val tokenAuthorityDao: TokenAuthorityDao,
) {

    /**
     * Rejected credentials give InvalidCredentialsException; any other failed reply, a reply
     * without the tokens or the tenant, and network errors give OnlineLoginFailedException.
     */
    suspend fun login(username: String, password: String): ApiResult<ClientInfo> {
        try {
            val response = apiClientProvider.apiClient.api.requestPasswordToken(
                "${apiClientProvider.ssoUrl}/oauth/token", username, password, "password"
            )
            if (!response.isSuccessful) {
                Timber.i("Sign-in failed code=${response.code()}")
                val error = if (response.code() == 400 || response.code() == 401) InvalidCredentialsException()
                else OnlineLoginFailedException("Sign-in failed: ${response.code()}")
                return ApiResult.error(error, null)
            }
            val tokens = response.body()
            val accessToken = tokens?.accessToken
            val refreshToken = tokens?.refreshToken
            if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
                return ApiResult.error(OnlineLoginFailedException("Sign-in reply without tokens"), null)
            }
            val jwtDecoder = JwtDecoder(runtimeBehaviour)
            val clientInfo = jwtDecoder.getClientInfo(accessToken)
            val tenant = clientInfo.tenantName?.takeIf { it.isNotBlank() }
                ?: return ApiResult.error(OnlineLoginFailedException("Token without tenant"), null)

            settings.setServerUrl(accessToken)
            settings.setRefreshToken(refreshToken)
            settings.saveUserSession(tenant, clientInfo.clusterName, clientInfo.expiresAt, clientInfo.contentUrl)
            settings.setUsername(username)
            tokenAuthorityDao.getAuthorityCount()
            tokenAuthorityDao.insertAuthorities(jwtDecoder.getAuthorities(accessToken).orEmpty().map { TokenAuthorityEntity(it) })
            networkMonitor.logLogin("password")
            return ApiResult.success(clientInfo)
        } catch (e: IOException) {
            Timber.e(e, "Sign-in network error")
            return ApiResult.error(OnlineLoginFailedException(e.message), null)
        }
    }

    /** Revokes the refresh token (a network failure does not stop the sign-out) and forgets the session. */
    suspend fun logout() {
        val refreshToken = settings.getRefreshToken()
        if (!refreshToken.isNullOrEmpty()) {
            try {
                apiClientProvider.apiClient.api.postRawBody(
                    "${apiClientProvider.ssoUrl}/oauth/token/revoke",
                    emptyMap(),
                    "token=$refreshToken".toRequestBody("application/x-www-form-urlencoded".toMediaType())
                )
            } catch (e: IOException) {
                Timber.i("Token revoke failed: $e")
            }
        }
        settings.clearSession()
        tokenAuthorityDao.getAuthorityCount()
        networkMonitor.logUserLogout()
    }
}
