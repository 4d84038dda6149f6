package app.auth2

import app.auth.TokenAuthorityDao
import app.auth.TokenAuthorityEntity
import app.di3.SessionExpiryAction
import app.network.api.ApiClient
import app.prefs.AppPreferences
import java.io.IOException
import kotlinx.coroutines.runBlocking
import net.cylerel.app.core.network.model.auth.OAuthResponseApiModel
import timber.log.Timber

/**
 * Exchanges the stored refresh token for a new access token and stores the resulting session.
 */
class TokenRefresher(
    private val baseUrl: String,
    private val tokenStorage: AppPreferences,
    private val jwtDecoder: JwtDecoder,
    private val tokenAuthorityDao: TokenAuthorityDao
) {

    /**
     * Callback triggered if session could not be refreshed, usually if token itself has expired.
     */
    lateinit var onSessionExpired: SessionExpiryAction

    /**
     * networkClient and onSessionExpired must be set before refreshToken() runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkClient: ApiClient

    /**
     * Refresh an expired token and return new token. Returns null on failure and triggers the session
     * expired callback when the refresh token is rejected.
     */
    fun refreshToken(): String? {
        val response: retrofit2.Response<OAuthResponseApiModel?>

        try {
            // The refresh token is read via getRefreshToken(), where setRefreshToken() below writes its
            // replacement.
            val rt: String = tokenStorage.getRefreshToken() ?: return null
            val refreshCall = networkClient.api.refreshToken(
                "$baseUrl/oauth/token",
                rt,
                "refresh_token"
            )
            // execute() blocks. TokenAuthenticator calls this while holding its lock, so other
            // 401s wait for it.
            response = refreshCall.execute()
            if (!response.raw().isSuccessful) {
                // Drop to logout if token refresh fails
                if (response.raw().code == 401 || response.raw().code == 400) {
                    Timber.e("Refresh token invalid, session expired")
                    // Fatal error sign out again
                    onSessionExpired.invoke()
                } else {
                    Timber.i("Refresh token call failed code=${response.raw().code} body=${response.body()} errorBody=${response.errorBody()}")
                }
                return null
            }

            // If the refresh response body is null, something has gone wrong
            val responseJwt = response.body() ?: let {
                Timber.i("Refresh token response body empty")
                return null
            }

            // If the refresh response does not include a token or refresh token, something has gone wrong
            val jwtBearer = responseJwt.accessToken ?: let {
                Timber.w("Error decoding refreshed jwt token username=${tokenStorage.getAuthToken()} missing token")
                return null
            }

            // The replacement refresh token comes from the response's refresh_token field.
            val newRefreshToken = responseJwt.refreshToken ?: let {
                Timber.w("Error decoding refreshed jwt token username=${tokenStorage.getAuthToken()} missing token")
                return null
            }

            // Get updated userDetails
            val clientInfo = jwtDecoder.getClientInfo(jwtBearer)
            val authorities = jwtDecoder.getAuthorities(jwtBearer)

            Timber.e("Refreshed JWT Decoded: $clientInfo $authorities")
            // Tenant and contentUrl must be non-blank and expiresAt present, while clusterName may
            // be null. A missing value returns null before anything is stored, without ending the
            // session.
            val tenant = clientInfo.tenantName?.takeIf { it.isNotBlank() } ?: let {
                Timber.w("Error decoding refreshed jwt token tenant=${tokenStorage.getAuthToken()} missing values")
                return null
            }
            val contentUrl = clientInfo.contentUrl?.takeIf { it.isNotBlank() } ?: let {
                Timber.w("Error decoding refreshed jwt token tenant=${tokenStorage.getAuthToken()} missing values")
                return null
            }
            val ce = clientInfo.expiresAt ?: let {
                Timber.w("Error decoding refreshed jwt token tenant=${tokenStorage.getAuthToken()} missing values")
                return null
            }
            val clusterName = clientInfo.clusterName

            // The access token is stored before the authorities and session below.
            tokenStorage.setAccessToken(jwtBearer)
            // Authorities are stored before the session is saved
            return run {
                runBlocking {
                    tokenAuthorityDao.getAuthorityCount()
                    // Null authorities still insert an empty list.
                    val authList = authorities?.map { TokenAuthorityEntity(it) } ?: emptyList()
                    tokenAuthorityDao.insertAuthorities(authList)
                }
                tokenStorage.saveUserSession(
                    tenant,
                    clusterName,
                    ce,
                    contentUrl
                )
                // Written last, so any earlier exception keeps the old refresh token.
                tokenStorage.setRefreshToken(newRefreshToken)
                jwtBearer
            }
        } catch (e: IOException) {
            // Network error behaviour tbd
            Timber.e(e, "Refresh token call error")
            // Only IOException is caught. A network failure returns null without ending the
            // session, so a later 401 tries again.
            return null
        }
    }
}
