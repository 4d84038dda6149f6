package app.login2

import android.content.Context
import analytics.NetworkMonitor
import app.auth.TokenAuthorityDao
import app.auth.TokenAuthorityEntity
import app.auth2.JwtDecoder
import app.database2.DatabaseHolder
import app.featureflags.RuntimeBehaviour
import app.network.api.ApiClientProvider
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import java.io.IOException
import java.net.UnknownHostException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.LoginMethod
import net.cylerel.app.core.exceptions.GenericNetworkErrorException
import net.cylerel.app.core.exceptions.InvalidBadgeException
import net.cylerel.app.core.exceptions.InvalidCredentialsException
import net.cylerel.app.core.exceptions.InvalidPinException
import net.cylerel.app.core.exceptions.LoginHostNotFoundException
import net.cylerel.app.core.exceptions.LoginNotUniqueException
import net.cylerel.app.core.exceptions.OfflineUserCredentialsInvalidException
import net.cylerel.app.core.exceptions.OfflineUserNotFoundException
import net.cylerel.app.core.exceptions.OnlineLoginFailedException
import net.cylerel.app.core.exceptions.PasswordResetServerException
import net.cylerel.app.core.exceptions.RequestResetLinkException
import net.cylerel.app.core.exceptions.ResetTokenInvalidException
import net.cylerel.app.core.network.model.auth.OAuthResponseApiModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import timber.log.Timber

/** What a sign-in ended with: signed in (offline: with the credentials kept on the device), or a tenant must be picked first. */
sealed class LoginOutcome {
    data class SignedIn(val offline: Boolean) : LoginOutcome()
    data class ChooseTenant(val tenants: List<String>) : LoginOutcome()
}

/**
 * Sign-in, sign-out and the credential resets against the backend (app/di3/ViewModelDefinitions2
 * builds it): the tenant lookup (`/sso/v1/tenants`) and the OAuth password grant (`/oauth/token`,
 * with `?tenant=` once a tenant was picked) at the backend's SSO address; a badge signs in with its
 * id and PIN as the grant's credentials. The session is stored as the token refresher stores it
 * (app/auth2/TokenRefresher): access token, authorities, tenant, server, expiry, refresh token;
 * and the signed-in user's id from the token (read back as `currentUserId`).
 * Without a connection, the user who signed in last on this device can sign in offline with the
 * same credentials (kept as a hash).
 */
class AuthRepository(
    private val context: Context,
    private val apiClientProvider: ApiClientProvider,
    private val tracker: NetworkMonitor,
    private val preferences: AppPreferences,
    runtimeBehaviour: RuntimeBehaviour,
    private val databaseHolder: DatabaseHolder,
    private val tokenAuthorityDao: TokenAuthorityDao,
) {
    private val jwtDecoder = JwtDecoder(runtimeBehaviour)

    /** The signed-in user's id. */
    val lastSyncTime: Long get() = preferences.getCurrentUserId()

    fun isRememberMe(): Boolean = preferences.isRememberMe()

    /** The user name of the last sign-in, when the user asked to be remembered. */
    fun rememberedUsername(): String? = if (preferences.isRememberMe()) preferences.getUsername() else null

    /** Signs in with user name and password, at [tenant] (a name the tenant lookup gave) when picked. */
    suspend fun login(username: String, password: String, tenant: String?, rememberMe: Boolean): ApiResult<LoginOutcome> =
        signIn(LoginMethod.USERNAME, username, password, tenant, rememberMe)

    /** Signs in with a scanned badge and its PIN, at [tenant] when one was typed. */
    suspend fun loginWithBadge(badgeId: String, pin: String, tenant: String?, rememberMe: Boolean): ApiResult<LoginOutcome> =
        signIn(LoginMethod.BADGE, badgeId, pin, tenant, rememberMe)

    private suspend fun signIn(
        method: LoginMethod,
        login: String,
        secret: String,
        tenant: String?,
        rememberMe: Boolean,
    ): ApiResult<LoginOutcome> = withContext(Dispatchers.IO) {
        val api = apiClientProvider.client.api
        val sso = apiClientProvider.ssoUrl
        try {
            val lookup = api.requestTenants("$sso/sso/v1/tenants", login, secret)
            if (!lookup.isSuccessful) return@withContext failed(method, lookup)
            val tenants = lookup.body()?.availableTenantsList.orEmpty()
            if (tenants.isEmpty()) return@withContext ApiResult.failure(rejected(method))
            val key = when {
                tenant != null -> tenants.firstOrNull { it.name == tenant || it.key == tenant }?.key
                    ?: return@withContext ApiResult.failure(LoginNotUniqueException())
                tenants.size == 1 -> tenants.single().key
                method == LoginMethod.USERNAME -> return@withContext ApiResult.success(
                    LoginOutcome.ChooseTenant(tenants.map { it.name ?: it.key.orEmpty() })
                )
                else -> return@withContext ApiResult.failure(LoginNotUniqueException())
            }
            val token = api.requestPasswordToken("$sso/oauth/token?tenant=$key", login, secret, "password")
            if (!token.isSuccessful) return@withContext failed(method, token)
            storeSession(token.body(), method, login, secret, rememberMe)
        } catch (e: UnknownHostException) {
            offline(method, login, secret) ?: ApiResult.failure(LoginHostNotFoundException())
        } catch (e: IOException) {
            Timber.i(e, "sign-in failed")
            offline(method, login, secret) ?: ApiResult.failure(OnlineLoginFailedException())
        }
    }

    private fun rejected(method: LoginMethod): Throwable =
        if (method == LoginMethod.BADGE) InvalidPinException() else InvalidCredentialsException()

    private fun failed(method: LoginMethod, response: Response<*>): ApiResult<LoginOutcome> {
        Timber.i("sign-in refused: ${response.code()}")
        return ApiResult.failure(
            when (response.code()) {
                400, 401, 403 -> rejected(method)
                404 -> if (method == LoginMethod.BADGE) InvalidBadgeException() else InvalidCredentialsException()
                else -> OnlineLoginFailedException()
            }
        )
    }

    private suspend fun storeSession(
        body: OAuthResponseApiModel?,
        method: LoginMethod,
        login: String,
        secret: String,
        rememberMe: Boolean,
    ): ApiResult<LoginOutcome> {
        val access = body?.accessToken ?: return ApiResult.failure(OnlineLoginFailedException())
        val clientInfo = jwtDecoder.getClientInfo(access)
        val authorities = jwtDecoder.getAuthorities(access).orEmpty()
        preferences.setAccessToken(access)
        tokenAuthorityDao.getAuthorityCount()
        tokenAuthorityDao.insertAuthorities(authorities.map { TokenAuthorityEntity(it) })
        preferences.saveUserSession(clientInfo.tenantName, clientInfo.clusterName, clientInfo.expiresAt, clientInfo.contentUrl)
        preferences.saveLocation(preferences.getAuthToken(), clientInfo.userId ?: 0L, System.currentTimeMillis())
        preferences.setRefreshToken(body.refreshToken)
        preferences.setLoginMethod(method)
        preferences.setUserEmail(login)
        preferences.setPassword(hash(method, login, secret))
        preferences.setRememberMe(rememberMe)
        tracker.logLogin(method.name)
        return ApiResult.success(LoginOutcome.SignedIn(offline = false))
    }

    /**
     * Offline sign-in: only the user who signed in last on this device, with the same credentials.
     * Null when there is nothing to check against (never signed in here).
     */
    private fun offline(method: LoginMethod, login: String, secret: String): ApiResult<LoginOutcome>? {
        val kept = preferences.getPassword() ?: return null
        if (preferences.getLoginMethod() != method || preferences.getUsername() != login) {
            return ApiResult.failure(OfflineUserNotFoundException())
        }
        if (kept != hash(method, login, secret)) return ApiResult.failure(OfflineUserCredentialsInvalidException())
        return ApiResult.success(LoginOutcome.SignedIn(offline = true))
    }

    private fun hash(method: LoginMethod, login: String, secret: String): String =
        MessageDigest.getInstance("SHA-256").digest("${method.name}:$login:$secret".toByteArray())
            .joinToString("") { "%02x".format(it) }

    /**
     * Asks the backend to send a reset link for a password (keyed by user name) or a PIN (keyed by
     * badge id), by e-mail or SMS ([requestType], the notification send type). A login the backend
     * does not know fails with RequestResetLinkException.
     */
    suspend fun requestResetLink(requestType: String, secret: String): ApiResult<Unit> = withContext(Dispatchers.IO) {
        try {
            val response = apiClientProvider.client.api.forgotCredentials(
                "${apiClientProvider.ssoUrl}/sso/v1/forgot-password", secret, requestType
            )
            when {
                response.isSuccessful -> ApiResult.success(Unit)
                response.code() == 404 -> ApiResult.failure(RequestResetLinkException(response.message()))
                else -> ApiResult.failure(GenericNetworkErrorException())
            }
        } catch (e: IOException) {
            ApiResult.failure(GenericNetworkErrorException())
        }
    }

    /**
     * Sets a new password or PIN with the token of a reset link, at the tenant's server the link
     * names ([baseUrl]). An expired or used token fails with ResetTokenInvalidException.
     */
    suspend fun resetPinPassword(baseUrl: String, tenantId: String, token: String, secret: String, confirm: String): ApiResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val response = apiClientProvider.client.api.changePassword(
                    "${baseUrl.removeSuffix("/")}/user/change-password", tenantId, token, secret, confirm
                )
                when {
                    response.isSuccessful -> ApiResult.success(Unit)
                    response.code() == 401 || response.code() == 410 -> ApiResult.failure(ResetTokenInvalidException())
                    else -> ApiResult.failure(PasswordResetServerException())
                }
            } catch (e: IOException) {
                ApiResult.failure(GenericNetworkErrorException())
            }
        }

    /**
     * Signs out: revokes the refresh token (a network failure does not stop the sign-out), forgets
     * the session, the token's authorities and the signed-in user's data. The settings stay.
     */
    suspend fun logout() {
        val refreshToken = preferences.getRefreshToken()
        if (!refreshToken.isNullOrEmpty()) {
            try {
                withContext(Dispatchers.IO) {
                    apiClientProvider.client.api.postRawBody(
                        "${apiClientProvider.ssoUrl}/oauth/token/revoke",
                        emptyMap(),
                        "token=$refreshToken".toRequestBody("application/x-www-form-urlencoded".toMediaType())
                    )
                }
            } catch (e: IOException) {
                Timber.i("Token revoke failed: $e")
            }
        }
        preferences.clearSession()
        tokenAuthorityDao.getAuthorityCount()
        withContext(Dispatchers.IO) { databaseHolder.database?.clearAllTables() }
        tracker.logUserLogout()
    }
}
