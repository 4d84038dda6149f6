/*
 * Runs the sign-in screens of MainActivity under Robolectric against a local backend server and a
 * ZMQ sync server, both started fresh for each test. Each test types into and clicks the screens
 * through Screen, then checks what is shown, the saved preferences, the app state controller and
 * what the backend recorded. A sign-in reaches the tab shell only after syncAndWaitForTheTabShell
 * waits for the app to report its state to the ZMQ server and then pushes a CONFIG_INCREMENTAL
 * patch at revision 1. Everything read through GlobalContext must happen between start and stop,
 * because stop ends Koin.
 */
package net.cylerel.app.login

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.alnemex.AlneMexFetcher
import app.database2.DatabaseHolder
import app.appstate.jobs.AuthState
import kotlinx.coroutines.runBlocking
import app.nfc.NfcTags
import app.posts.detail.PostDetailsViewModel
import app.posts.details.PostDetails
import app.prefs.AppPreferences
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.parameter.parametersOf
import net.cylerel.app.MainActivity
import net.cylerel.app.R
import net.cylerel.app.core.enums.LoginMethod
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import standin.backend.BackendStandIn
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.standin.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import standin.zmq.ZmqStandIn

/** Signing in, as a person does it: the app without a session, MainActivity, the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started in start and closed in stop; the offline test also closes it partway through to make
     * the server unreachable.
     */
    private lateinit var backend: BackendServer
    private lateinit var zmq: ZmqStandIn
    /**
     * Set only by launch, so stop checks that it was initialised before closing it.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var screen: Screen<MainActivity>

    /**
     * These getters look the object up in Koin on every read instead of holding it, so each read
     * gets the instance from the Koin that is running now.
     */
    private val settings get() = GlobalContext.get().get<AppPreferences>()
    private val appState get() = GlobalContext.get().get<AppStateController>()

    /**
     * The order matters: ZMQ starts first because the tenant needs its host and port, and the
     * backend is registered with the app before any activity launches. The tenant "acme" syncs
     * over that ZMQ server, and ada is the user most tests sign in as.
     */
    @Before
    fun start() {
        zmq = ZmqStandIn().start()
        backend = BackendServer().start().registerApp(context).pointAppAtIt()
        backend.backend.addTenant("acme", "Acme Works", zmq.host, zmq.port)
        backend.backend.addUser("acme", "ada@acme.example", "s3cret")
    }

    /**
     * Each call replaces scenario and screen, so a test that launches again must close the old
     * scenario first, as the remember-me and offline tests do. The idle call lets the first frame
     * be laid out before anything is asserted.
     */
    private fun launch(intent: Intent = Intent(context, MainActivity::class.java)) {
        scenario = ActivityScenario.launch(intent)
        screen = Screen(scenario)
        screen.idle()
    }

    /**
     * The activity is closed before the servers it talks to are shut down.
     */
    @After
    fun stop() {
        if (::scenario.isInitialized) scenario.close()
        backend.close()
        zmq.close()
        // The next test's Application starts the app's Koin afresh (its singles hold this server).
        stopKoin()
    }

    @Test
    fun userAndPasswordSignInOpensTheTabShell() {
        launch()
        assertTrue(screen.has("User name"))
        screen.type("User name", "ada@acme.example")
        screen.type("Password", "s3cret")
        // The data-sync screen comes first, and Home must not show until the sync patch arrives;
        // the assertions that follow check the session the sign-in saved.
        screen.click(LOGIN_BUTTON)
        screen.waitUntil("the data-sync screen shows") { screen.has(context.getString(R.string.dataSyncScreen)) }
        assertFalse(screen.has("Home"))
        syncAndWaitForTheTabShell()
        assertEquals(AuthState.AUTHENTICATED, appState.authState.value)
        assertEquals("acme", settings.getTenantId())
        assertEquals("ada@acme.example", settings.getUsername())
        assertTrue(settings.isLoggedIn())
    }

    @Test
    fun signedInUserSeesItsOwnPostAsItsOwn() {
        // addUser returns the backend's record for bob, and its id is written as the post's author
        // before the app launches, so the post is already in the store when bob signs in.
        val bob = backend.backend.addUser("acme", "bob@acme.example", "s3cret").id
        // A post bob wrote on another device, as the store holds it.
        GlobalContext.get().get<FirebaseFirestore>().collection("tenants").document("acme").collection("posts").document("p1")
            .set(mapOf("text" to "Gate B closed", "createdBy" to bob, "linkedUsers" to listOf(bob), "deleted" to false,
                "createdDate" to Timestamp.now())).result
        launch()
        screen.type("User name", "bob@acme.example")
        screen.type("Password", "s3cret")
        screen.click(LOGIN_BUTTON)
        syncAndWaitForTheTabShell()
        // The post's view model is taken straight from Koin with the navigation arguments a screen
        // would pass, instead of being opened through the UI.
        val details = GlobalContext.get().get<PostDetailsViewModel> { parametersOf(NavigationArgs.PostArgs("p1", null)) }
        screen.waitUntil("the post shows") { details.uiState.value.getPost() != null }
        // createdByMe must be true because the signed-in user's id matches the post's createdBy.
        assertTrue((details.uiState.value.getPost() as PostDetails).createdByMe)
    }

    @Test
    fun signInFormTakesRoomOnTheScreen() {
        launch()
        // The user name field is laid out with a height, not squeezed to nothing by the links below it.
        assertTrue(screen.find("User name")!!.boundsInRoot.height > 0f)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        launch()
        screen.type("User name", "ada@acme.example")
        screen.type("Password", "wrong")
        screen.click(LOGIN_BUTTON)
        // A rejected password must leave the app unauthenticated and no session saved.
        screen.waitUntil("the error shows") { screen.has("The user name or password is not valid.") }
        assertEquals(AuthState.UNAUTHENTICATED, appState.authState.value)
        assertFalse(settings.isLoggedIn())
    }

    @Test
    fun emptyUserNameIsRefusedWithoutAsking() {
        launch()
        screen.type("Password", "s3cret")
        // The request count is read after typing and just before the click, so an equal count
        // afterwards shows the click sent nothing to the backend.
        val asked = backend.backend.received.size
        screen.click(LOGIN_BUTTON)
        assertTrue(screen.has("Enter your user name."))
        assertEquals(asked, backend.backend.received.size)
    }

    @Test
    fun badgeAndPinSignIn() {
        // Registers a badge for ada with its PIN; the badge sign-in below uses both.
        backend.backend.addBadge("acme", "ada@acme.example", "04A1B2C3", "2580")
        launch()
        screen.click("Sign in with a badge")
        assertTrue(screen.has("Hold your badge to the back of the device"))
        // The badge is held to the device: the system's tag Intent reaches the app's NFC tags (as MainActivity hands it on).
        val tag = Tag.createMockTag(byteArrayOf(0x04, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte()), intArrayOf(), arrayOf(), 0L)
        // The discovered-tag Intent goes straight to NfcTags; the mock tag brings only its id
        // bytes, with no tech lists, and the wait below expects the screen to show the badge
        // registered above.
        GlobalContext.get().get<NfcTags>().onIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        screen.waitUntil("the badge shows") { screen.has("Badge 04A1B2C3") }
        screen.type("PIN", "2580")
        screen.click(LOGIN_BUTTON)
        syncAndWaitForTheTabShell()
        // The saved login method tells the badge path apart from a password sign-in.
        assertEquals(LoginMethod.BADGE, settings.getLoginMethod())
        assertEquals("acme", settings.getTenantId())
    }

    @Test
    fun userOfSeveralTenantsChoosesOne() {
        // The same login and password in a second tenant make the sign-in find two tenants, so the
        // app asks which one to use and the chosen one, "globex", becomes the saved tenant.
        backend.backend.addTenant("globex", "Globex", zmq.host, zmq.port)
        backend.backend.addUser("globex", "ada@acme.example", "s3cret")
        launch()
        screen.type("User name", "ada@acme.example")
        screen.type("Password", "s3cret")
        screen.click(LOGIN_BUTTON)
        screen.waitUntil("the tenants show") { screen.has("Choose your organisation") && screen.has("Globex") }
        assertTrue(screen.has("Acme Works"))
        screen.click("Globex")
        syncAndWaitForTheTabShell()
        assertEquals("globex", settings.getTenantId())
    }

    @Test
    fun rememberMeKeepsTheUserName() {
        launch()
        // Remember me is ticked before signing in, so it is saved with the session.
        screen.click("Remember me")
        screen.type("User name", "ada@acme.example")
        screen.type("Password", "s3cret")
        screen.click(LOGIN_BUTTON)
        syncAndWaitForTheTabShell()
        assertTrue(settings.isRememberMe())
        // The session ends; the next sign-in starts with the remembered user name.
        scenario.close()
        settings.clearSession()
        appState.dispatch(AuthState.UNAUTHENTICATED)
        launch()
        assertEquals("ada@acme.example", screen.fieldText("User name"))
        assertEquals("", screen.fieldText("Password"))
    }

    @Test
    fun userFlaggedForAResetSetsANewPasswordAndPinAfterTheSync() {
        // flaggedUserSignsIn leaves the reset screen showing; the new password and PIN typed here
        // must reach the backend and clear both flags in the local database.
        launch()
        val eve = flaggedUserSignsIn()
        screen.type("New password", "N3w-Secret!")
        screen.type(context.getString(R.string.force_reset_pin_label), "2468")
        screen.click("OK")
        screen.waitUntil("the tab shell shows") { screen.has("Home") }
        // eve is the backend's own record, so its password and pin show what the app sent.
        assertEquals("N3w-Secret!", eve.password)
        assertEquals("2468", eve.pin)
        // Both flags are stored as 0 or 1, so a sum of 0 means both were cleared; a sum of 1 would
        // mean one flag was left set.
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.readableDatabase
        db.query("SELECT forcePasswordReset + forcePinCodeReset FROM user WHERE serverId = ${eve.id}").use {
            assertTrue(it.moveToFirst())
            assertEquals(0, it.getInt(0))
        }
    }

    @Test
    fun flaggedUserSigningInAfterAnotherSignedOutGetsTheResetScreen() {
        launch()
        screen.type("User name", "ada@acme.example")
        screen.type("Password", "s3cret")
        screen.click(LOGIN_BUTTON)
        // ada's own entry comes with the sync; she signs out from her own profile (the home screen's "You").
        syncAndWaitForTheTabShell("""{"entityType":"USER","revisionType":"INSERT","entity":{"id":1,"uuid":"u-ada","login":"ada@acme.example"}}""")
        screen.waitUntil("the own card") { screen.has("You") }
        screen.click("You")
        screen.waitUntil("the own profile") { screen.has("LOG OUT") }
        screen.click("LOG OUT")
        screen.waitUntil("sign-in shows") { screen.has("User name") }
        zmq.states.clear()
        flaggedUserSignsIn()
    }

    /** eve signs in; the sync brings her own entry, flagged for a new password and PIN: the reset screen shows. */
    private fun flaggedUserSignsIn(): BackendStandIn.User {
        // eve is added to the backend here with her old password, and her backend id is used in
        // the patch below so the synced entry matches the user who signed in.
        val eve = backend.backend.addUser("acme", "eve@acme.example", "0ld-Secret")
        screen.type("User name", "eve@acme.example")
        screen.type("Password", "0ld-Secret")
        screen.click(LOGIN_BUTTON)
        // The patch is sent only after the app has reported its state, so the ZMQ server has a
        // client to send it to.
        screen.waitUntil("the client's state at the ZMQ server") { zmq.states.isNotEmpty() }
        // Both reset flags are true in eve's entry, which makes the app show the reset screen
        // instead of the tab shell.
        zmq.sendPatch(
            """{"type":"CONFIG_INCREMENTAL","state":{"userId":0,"globalRevision":1,"lookupRevision":1,"fromRevision":0,""" +
                """"toRevision":1,"type":"CONFIG_INCREMENTAL"},"entities":[{"entityType":"USER","revisionType":"INSERT",""" +
                """"entity":{"id":${eve.id},"uuid":"u-eve","login":"eve@acme.example","forcePasswordReset":true,"forcePinCodeReset":true}}]}"""
        )
        screen.waitUntil("the reset screen shows") { screen.has(context.getString(R.string.force_reset_intro)) }
        assertFalse(screen.has("Home"))
        return eve
    }

    @Test
    fun offlineSignInOpensTheTabShellWithoutASync() {
        launch()
        screen.type("User name", "ada@acme.example")
        screen.type("Password", "s3cret")
        screen.click(LOGIN_BUTTON)
        syncAndWaitForTheTabShell()
        scenario.close()
        settings.clearSession()
        appState.dispatch(AuthState.UNAUTHENTICATED)
        // Neither the server nor the sync link can be reached: the kept credentials sign in offline.
        backend.close()
        zmq.close()
        launch()
        // Waiting until isDataSynced is false makes sure the app knows the sync link is down
        // before the credentials are typed.
        screen.waitUntil("the sync link is down") { !appState.isDataSynced.value }
        screen.type("User name", "ada@acme.example")
        screen.type("Password", "s3cret")
        screen.click(LOGIN_BUTTON)
        screen.waitUntil("the tab shell shows") { screen.has("Home") }
    }

    @Test
    fun expiredSessionGoesBackToSignInAndSignsOut() {
        launch()
        screen.type("User name", "ada@acme.example")
        screen.type("Password", "s3cret")
        screen.click(LOGIN_BUTTON)
        syncAndWaitForTheTabShell()
        // The access token has expired and the refresh token is refused: the next call expires the session.
        backend.backend.expireAccessTokens()
        settings.setRefreshToken("revoked")
        // fetchState is called straight from the test to trigger the expiry, without going through
        // any screen.
        runBlocking { GlobalContext.get().get<AlneMexFetcher>().fetchState() }
        screen.waitUntil("sign-in shows") { screen.has("User name") }
        // Leaving the session ran the app state's stop job: signed out.
        screen.waitUntil("the session is gone") { !settings.isLoggedIn() }
        assertEquals(AuthState.UNAUTHENTICATED, appState.authState.value)
    }

    @Test
    fun forgotPasswordSendsTheResetLink() {
        launch()
        screen.click("Forgot password?")
        assertTrue(screen.has("Reset your password"))
        screen.type("User name", "ada@acme.example")
        screen.click("SEND BY E-MAIL")
        screen.waitUntil("the request is confirmed") {
            screen.has("If the user name is known, a link to reset the password is on its way.")
        }
        // single() fails the test if no link was sent or if more than one was.
        val sent = backend.backend.resetLinks.single()
        assertEquals("ada@acme.example", sent.user.login)
        assertEquals("PASSWORD", sent.resetType)
        assertEquals("EMAIL", sent.sendType)
    }

    @Test
    fun forgotPinSendsTheResetLinkForTheBadge() {
        // The PIN reset is requested by badge id; the backend must match it to ada and send a link
        // of type PIN.
        backend.backend.addBadge("acme", "ada@acme.example", "04A1B2C3", "2580")
        launch()
        screen.click("Forgot PIN?")
        assertTrue(screen.has("Reset your PIN"))
        screen.type("Badge ID", "04A1B2C3")
        screen.click("SEND BY E-MAIL")
        screen.waitUntil("the request is confirmed") { screen.has("If the badge is known, a link to reset the PIN is on its way.") }
        val sent = backend.backend.resetLinks.single()
        assertEquals("ada@acme.example", sent.user.login)
        assertEquals("PIN", sent.resetType)
    }

    @Test
    fun resetLinkOpensItsScreenAndSetsTheNewPassword() {
        val link = requestResetLink("ada@acme.example")
        // The reset link's URI is opened as an ACTION_VIEW Intent addressed to MainActivity, which
        // is how tapping the e-mailed link would open the app.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(link.link)).setClass(context, MainActivity::class.java))
        screen.waitUntil("the reset screen shows") { screen.has("Set a new password") }
        screen.type("New password", "N3w!pass")
        screen.type("Repeat the new password", "N3w!pass")
        screen.click("Save")
        screen.waitUntil("the change is confirmed") { screen.has("Your password has been changed. Sign in with it.") }
        assertEquals("N3w!pass", link.user.password)
        assertTrue(link.used)
    }

    @Test
    fun usedResetLinkShowsThatItExpired() {
        val link = requestResetLink("ada@acme.example")
        // The link is marked used before the app opens it, so saving must fail, return to sign-in
        // and leave the password unchanged.
        link.used = true
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(link.link)).setClass(context, MainActivity::class.java))
        screen.waitUntil("the reset screen shows") { screen.has("Set a new password") }
        screen.type("New password", "N3w!pass")
        screen.type("Repeat the new password", "N3w!pass")
        screen.click("Save")
        // The sign-in text showing means the app treated the link as expired.
        screen.waitUntil("the link shows as expired") { screen.has(context.getString(R.string.login)) }
        assertEquals("s3cret", link.user.password)
    }

    @Test
    fun licenceLinkOpensItsPageInTheApp() {
        launch()
        screen.click("End user licence agreement")
        var page: WebView? = null
        // The view tree is searched again on each check, because the WebView exists only after the
        // click has been handled.
        screen.waitUntil("the licence page shows") {
            scenario.onActivity { page = webViewIn(it.window.decorView) }
            page != null
        }
        // The Robolectric shadow records the URL last given to the WebView, which must be the
        // licence URL from the app's resources.
        assertEquals(context.getString(R.string.login_eula_url), shadowOf(page).lastLoadedUrl)
    }

    /** The sync link sends what completes the sync (configuration and lookups at revision 1, with [entities]): the tab shell follows. */
    private fun syncAndWaitForTheTabShell(entities: String = "") {
        screen.waitUntil("the client's state at the ZMQ server") { zmq.states.isNotEmpty() }
        zmq.sendPatch(
            """{"type":"CONFIG_INCREMENTAL","state":{"userId":0,"globalRevision":1,"lookupRevision":1,"fromRevision":0,""" +
                """"toRevision":1,"type":"CONFIG_INCREMENTAL"},"entities":[$entities]}"""
        )
        screen.waitUntil("the tab shell shows") { screen.has("Home") }
    }

    /**
     * Depth-first search that returns the first WebView found; unlike Screen, it does not skip
     * hidden views.
     */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    /** The backend sends a reset link, as after a forgot request (the client's credentials). */
    private fun requestResetLink(login: String): BackendStandIn.ResetLink {
        val request = Request.Builder().url(backend.url + "/sso/v1/forgot-password")
            .header("Authorization", Credentials.basic(context.getString(R.string.oauth_client_id), context.getString(R.string.oauth_client_secret)))
            .post(FormBody.Builder().add("login", login).add("notificationSendType", "EMAIL").build())
            .build()
        // A response that is not successful fails the test here, before any link is read.
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
        return backend.backend.resetLinks.last()
    }

    private companion object {
        /**
         * The sign-in button's text, used in every test that submits the form.
         */
        const val LOGIN_BUTTON = "Sign in"
    }

}
