/*
 * Tests the app's REST client, as Koin wires it, against a local backend server that records every
 * request it gets. Each test starts a fresh server with tenant "acme" and user alice, signs in
 * through AuthRepository, then calls AlneMexFetcher.fetchState. It reads server.backend.received
 * in order to check the paths, headers and bodies the app sent. The results are checked in
 * AppPreferences, in the app state controller and in the token_authority table of the app's
 * database.
 */
package net.cylerel.app.network

import app.database2.DatabaseHolder
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.alnemex.AlneMexFetcher
import app.appstate.jobs.AuthState
import app.auth.TokenAuthorityDao
import app.featureflags.AnalyticsDefaults
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagSource
import app.login2.AuthRepository
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import net.cylerel.app.core.exceptions.InvalidCredentialsException
import net.cylerel.app.core.exceptions.ServerKeyNotFoundException
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.standin.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The app's REST client as the app's Koin wires it (app/di3/NetworkDefinitions), against the
 * backend stand-in on localhost, which the app reaches through its settings.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {

    private lateinit var server: BackendServer
    /**
     * Looked up on each read, so every access uses the Koin that is running now and not one that
     * stop has ended.
     */
    private val koin get() = GlobalContext.get()
    private val prefs get() = koin.get<AppPreferences>()
    /** The token's authorities as the app's database keeps them. */
    private val authorities: List<String>
        get() = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.readableDatabase
            .query("SELECT authority FROM token_authority").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Before
    fun setUp() {
        server = BackendServer().start()
            .registerApp(ApplicationProvider.getApplicationContext())
            .pointAppAtIt()
        // The ZMQ host, port and alias list given here are what fetchState returns as the tenant's
        // configuration in the first test.
        server.backend.addTenant("acme", "Acme", "localhost", 5570, listOf("acme-eu"))
        // This permission is what the token's authorities must list after sign-in and after a
        // refresh.
        server.backend.addUser("acme", "alice", "s3cret", listOf("PERMISSION_SMARTPHONE_ONSITE"))
    }

    @After
    fun tearDown() {
        server.close()
        // The next test's Application starts the app's Koin afresh (its singles hold this
        // server's address).
        stopKoin()
    }

    /** Signs in as the sign-in screen does (AuthRepository) and gives the access token kept. */
    private fun signIn(): String = runBlocking {
        val result = koin.get<AuthRepository>().login("alice", "s3cret", null, false)
        assertTrue(result is ApiResult.Success)
        // The test fails here if the sign-in did not save an access token.
        prefs.getAccessToken()!!
    }

    @Test
    fun signInAndAnAuthorisedCallReachTheStandInWithTheirHeaders() = runBlocking {
        val access = signIn()
        // The tenant lookup, then the password grant at the one tenant.
        assertEquals("/sso/v1/tenants", server.backend.received.first().path)
        // received[0] is the tenant lookup and received[1] is the token request, because only one
        // tenant matches the user.
        val signInRequest = server.backend.received[1]
        assertEquals("/oauth/token?tenant=acme", signInRequest.path)
        // NO_WRAP keeps the encoded client id and secret on one line, as the header needs.
        val basic = Base64.encodeToString("cylerel-android:cylerel-android-secret".toByteArray(), Base64.NO_WRAP)
        assertEquals("Basic $basic", signInRequest.getHeader("Authorization"))
        assertTrue(signInRequest.body.readUtf8().contains("grant_type=password"))

        // The session keeps the tenant, its server (the stand-in) and the token's authorities.
        assertEquals("acme", prefs.getTenantId())
        // The saved cluster URL is the local server's URL, so later calls go where the test can
        // see them.
        assertEquals(server.url, prefs.getClusterUrl())
        assertEquals(listOf("PERMISSION_SMARTPHONE_ONSITE"), authorities)

        // fetchState is sent as an authorised call with the Bearer token from the sign-in.
        val state = koin.get<AlneMexFetcher>().fetchState()

        val call = server.backend.received.last()
        assertEquals("/api/v1/tenant/state", call.path)
        assertEquals("Bearer $access", call.getHeader("Authorization"))
        val tenant = (state as ApiResult.Success).data
        assertEquals("acme", tenant.key)
        assertEquals("localhost", tenant.configuration.zmqServerAddress)
        assertEquals(5570, tenant.configuration.zmqRouterPort)
        assertEquals(listOf("acme-eu"), tenant.configuration.aliases)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        val firstAccess = signIn()
        val firstRefresh = prefs.getRefreshToken()
        server.backend.expireAccessTokens()

        val state = koin.get<AlneMexFetcher>().fetchState()

        assertTrue(state is ApiResult.Success)
        // drop(2) skips the tenant lookup and password grant from signIn, leaving three requests:
        // the rejected call, the refresh grant and the retry with the new token.
        val calls = server.backend.received.drop(2)
        assertEquals(listOf("/api/v1/tenant/state", "/oauth/token", "/api/v1/tenant/state"), calls.map { it.path })
        assertEquals("Bearer $firstAccess", calls[0].getHeader("Authorization"))
        assertTrue(calls[1].body.readUtf8().contains("grant_type=refresh_token"))
        val newAccess = prefs.getAccessToken()
        assertNotEquals(firstAccess, newAccess)
        assertNotEquals(firstRefresh, prefs.getRefreshToken())
        assertEquals("Bearer $newAccess", calls[2].getHeader("Authorization"))
        // The refresh must rewrite the authorities with the same permission, not leave the table
        // empty.
        assertEquals(listOf("PERMISSION_SMARTPHONE_ONSITE"), authorities)
    }

    @Test
    fun aRejectedRefreshExpiresTheSession() = runBlocking {
        signIn()
        // The refresh token is replaced with one the backend refuses, and the state is set to
        // AUTHENTICATED, so the later change to SESSION_EXPIRED can only come from the failed
        // refresh.
        prefs.setRefreshToken("revoked")
        server.backend.expireAccessTokens()
        koin.get<AppStateController>().dispatch(AuthState.AUTHENTICATED)

        val state = koin.get<AlneMexFetcher>().fetchState()

        assertTrue(state is ApiResult.Error)
        assertEquals(AuthState.SESSION_EXPIRED, koin.get<AppStateController>().authState.value)
    }

    @Test
    fun aFailedRequestReachesTheCallerAsTheAppsErrorType() = runBlocking {
        signIn()
        // A tenant without a ZMQ router: the reply lacks what the sync link needs.
        server.backend.addTenant("acme", "Acme", null, null)
        val incomplete = koin.get<AlneMexFetcher>().fetchState()
        assertTrue((incomplete as ApiResult.Error).exception is ServerKeyNotFoundException)

        // The tenant's server cannot be reached.
        val port = java.net.ServerSocket(0).use { it.localPort }
        // The app calls the cluster URL saved in preferences, so this change alone sends
        // fetchState to the closed port, and the failure must reach the caller as an IOException.
        prefs.setClusterUrl("http://localhost:$port")
        val unreachable = koin.get<AlneMexFetcher>().fetchState()
        assertTrue((unreachable as ApiResult.Error).exception is java.io.IOException)
    }

    @Test
    fun wrongCredentialsAndSignOut() = runBlocking {
        val auth = koin.get<AuthRepository>()
        // The rejected attempt comes before any session exists and must give
        // InvalidCredentialsException.
        val rejected = auth.login("alice", "wrong", null, false)
        assertTrue((rejected as ApiResult.Error).exception is InvalidCredentialsException)

        signIn()
        val refresh = prefs.getRefreshToken()
        auth.logout()

        // Logging out must revoke the refresh token with client Basic authorisation, clear the
        // access token and empty the authorities table.
        val revoke = server.backend.received.last()
        assertEquals("/oauth/token/revoke", revoke.path)
        assertTrue(revoke.getHeader("Authorization")!!.startsWith("Basic "))
        assertEquals("token=$refresh", revoke.body.readUtf8())
        assertEquals(null, prefs.getAccessToken())
        assertTrue(authorities.isEmpty())
    }
}
