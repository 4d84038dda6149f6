package net.cylerel.app.shell

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import account.db.AccountDao
import app.auth.TokenAuthorityDao
import app.auth.TokenAuthorityEntity
import app.prefs.AppPreferences
import app.tabroot.TabShellViewModel
import net.cylerel.app.CREATE_INCIDENT_WIDGET_INTENT
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import net.cylerel.app.R
import net.cylerel.app.incidents.AppScreen
import net.cylerel.app.standin.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.zmq.ZmqStandIn

/** The tab shell, started as a person would: the app with a session, MainActivity, its navigator. */
@RunWith(RobolectricTestRunner::class)
class TabShellTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun signIn() {
        // A session is an access token in the app's settings (AppPreferences.isLoggedIn).
        GlobalContext.get().get<AppPreferences>().setAccessToken("access-token")
        GlobalDeepLinkController.dispatch(DeepLink.None)
    }

    @After
    fun close() {
        if (::scenario.isInitialized) scenario.close()
        GlobalDeepLinkController.dispatch(DeepLink.None)
    }

    private fun start(intent: Intent = Intent(context, MainActivity::class.java)) {
        scenario = ActivityScenario.launch(intent)
        idle()
    }

    @Test
    fun switchesTabsFromTheTabBar() {
        start()
        assertTrue(selected("Home"))
        click("Incidents")
        assertTrue(selected("Incidents"))
        assertFalse(selected("Home"))
        click("Account")
        assertTrue(selected("Account"))
        click("Home")
        assertTrue(selected("Home"))
    }

    @Test
    fun bannerShowsOfflineFromTheAppsMonitor() {
        start()
        assertEquals(null, find("You are offline"))
        // The network goes: the system tells the app's ConnectivityMonitor.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork!!
        shadowOf(connectivityManager).networkCallbacks.forEach { it.onLost(network) }
        idle()
        assertNotNull(find("You are offline"))
    }

    @Test
    fun launchIntentBecomesADeepLinkAndTheTabsOpenIt() {
        // The create-incident widget starts the app with its extra: the link reaches the controller
        // and the home tab opens the report screen for it (the link is consumed).
        start(Intent(context, MainActivity::class.java).putExtra(CREATE_INCIDENT_WIDGET_INTENT, true))
        assertEquals(DeepLink.None, GlobalDeepLinkController.deepLinkFlow.value)
        // A link to the incidents opens the incidents tab, and the link is consumed.
        GlobalDeepLinkController.dispatch(DeepLink.Incidents)
        idle()
        assertTrue(selected("Incidents"))
        assertEquals(DeepLink.None, GlobalDeepLinkController.deepLinkFlow.value)
    }

    @Test
    fun tabBarHidesWhileAScreenTakesTheWindow() {
        start()
        assertNotNull(find("Account"))
        // A full-screen screen starts: it tells the shared state the destinations inject.
        val shell = GlobalContext.get().get<TabShellViewModel>()
        shell.setFullScreen(true)
        idle()
        assertEquals(null, find("Account"))
        // Back from it: the Java screens' static setter shows the bar again.
        TabShellViewModel.setTabBarVisible(true)
        idle()
        assertNotNull(find("Account"))
        // Hidden again, then a tab's root shows: it brings the bar back.
        shell.setFullScreen(true)
        idle()
        GlobalDeepLinkController.dispatch(DeepLink.Incidents)
        idle()
        assertNotNull(find("Account"))
        assertTrue(selected("Incidents"))
    }

    @Test
    fun actionMenuSendsTheEmergencyAlertLink() {
        start()
        val seen = mutableListOf<DeepLink>()
        val watching = CoroutineScope(Dispatchers.Unconfined).launch {
            GlobalDeepLinkController.deepLinkFlow.collect { seen += it }
        }
        click("Actions")
        assertNotNull(find("New incident"))
        click("Emergency alert")
        watching.cancel()
        // The entry closed the menu and asked the home tab to open the emergency alert screen.
        assertEquals(null, find("New incident"))
        assertTrue(DeepLink.EmergencyAlert in seen)
        assertTrue(selected("Home"))
    }

    @Test
    fun anActionMenuScreenOpensOverTheTabRootAndBackClosesIt() {
        start()
        val screen = AppScreen(scenario)
        click("Actions")
        click("New post")
        // The post writer opens on top of the home tab's root and takes the window (no tab bar).
        screen.waitFor("the post writer") { find("Account") == null }
        val writer = onScreen()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the home tab's root with the tab bar") { find("Account") != null && onScreen() != writer }
        assertTrue(selected("Home"))
    }

    @Test
    fun actionMenuOffersTheAdminEntriesOfTheUsersAuthorities() {
        start()
        val screen = AppScreen(scenario)
        val admin = listOf("New user", "New group", "New NFC tag", "New beacon")
        click("Actions")
        assertTrue(admin.none { screen.has(it) })
        // The user's token grants the admin access to users, groups and sensors (as sign-in stores it).
        runBlocking {
            GlobalContext.get().get<TokenAuthorityDao>().insertAuthorities(
                listOf("USERS", "GROUPS", "SENSORS").map { TokenAuthorityEntity("PERMISSION_SMARTPHONE_ADMIN_ACCESS_$it") })
        }
        screen.waitFor("the admin entries") { admin.all { screen.has(it) } }
    }

    @Test
    fun bannerFollowsTheSyncLinkAndSyncNowAsksItToSync() {
        val zmq = ZmqStandIn().start()
        val server = BackendServer().start().pointAppAtIt()
        server.backend.addTenant("acme", "Acme", zmq.host, zmq.port)
        server.backend.addUser("acme", "alice", "s3cret")
        val settings = GlobalContext.get().get<AppPreferences>()
        settings.setClusterUrl(server.url)
        settings.setAccessToken(server.backend.accessToken("alice", server.url))
        server.use {
            zmq.use {
                start()
                val screen = AppScreen(scenario)
                // Linked, the data not synced yet: the banner says syncing; its dialog syncs now, and retries
                // (the link is made again and the client's state sent on it).
                screen.waitFor("the syncing banner") { zmq.states.isNotEmpty() && banner() == "Syncing…" }
                for (action in listOf("Sync now", "Retry")) {
                    val sent = zmq.states.size
                    screen.click("Syncing…")
                    screen.click(action)
                    screen.waitFor("the client's state sent again after $action") { zmq.states.size > sent }
                }
                // The sync server goes away.
                zmq.close()
                screen.waitFor("the disconnected banner") { banner() == "Not connected to the server. Tap for details." }
            }
        }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut(view: View) {
        (view as? ViewRootForTest)?.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    @Test
    fun eachTabKeepsItsBackStack() {
        start()
        val home = onScreen()
        // A link to a post opens its details on top of the home tab's stack.
        GlobalDeepLinkController.dispatch(DeepLink.PostDetails("post-1", null))
        idle()
        val details = onScreen()
        assertNotEquals(home, details)
        // Another tab, then back: the home tab still shows the post, not its root.
        click("Incidents")
        assertNotEquals(details, onScreen())
        click("Home")
        assertEquals(details, onScreen())
    }

    /** The banner's own text (the node tagged "banner" and its children), null while none shows. */
    private fun banner(): String? {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.TestTag) == "banner") collect(node, out) else node.children.forEach { walk(it) }
        }
        fun walkView(view: View) {
            (view as? ViewRootForTest)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (view is ViewGroup) for (i in 0 until view.childCount) walkView(view.getChildAt(i))
        }
        scenario.onActivity { walkView(it.window.decorView) }
        return out.firstOrNull()
    }

    /**
     * The texts on screen, without the banner and the link's title and message in the (hidden) connection sheet: they
     * come and go with the link, not with the screen.
     */
    private fun onScreen(): List<String> {
        val out = mutableListOf<String>()
        scenario.onActivity { collect(it.window.decorView, out) }
        val link = listOf(R.string.session_expired_banner, R.string.banner_offline, R.string.banner_offline_message, R.string.banner_disconnected,
            R.string.banner_disconnected_message, R.string.banner_online, R.string.banner_online_message).map(context::getString)
        return out.filterNot { it in link }
    }

    private fun collect(view: View, out: MutableList<String>) {
        (view as? ViewRootForTest)?.let { collect(it.semanticsOwner.unmergedRootSemanticsNode, out, skipBanner = true); return }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>, skipBanner: Boolean = false) {
        if (skipBanner && node.config.getOrNull(SemanticsProperties.TestTag) == "banner") return
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it }
        node.children.forEach { collect(it, out, skipBanner) }
    }

    private fun idle() {
        repeat(5) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
            // Robolectric draws no frames: lay the Compose views out (lazy lists compose their
            // items while measured).
            if (::scenario.isInitialized) scenario.onActivity { layOut(it.window.decorView) }
        }
    }

    private fun click(text: String) {
        val node = requireNotNull(find(text)) { "no \"$text\" on screen" }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        scenario.onActivity { requireNotNull(target).config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    private fun selected(text: String): Boolean {
        requireNotNull(find(text)) { "no \"$text\" on screen" }
        // The text may stand more than once (the incidents tab's label and its screen's title):
        // the one inside a selectable item tells.
        for (match in findAll(text)) {
            var node: SemanticsNode? = match
            while (node != null) {
                node.config.getOrNull(SemanticsProperties.Selected)?.let { return it }
                node = node.parent
            }
        }
        return false
    }

    private fun findAll(text: String): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) out.add(node)
            node.children.forEach { walk(it) }
        }
        fun walkView(view: View) {
            (view as? ViewRootForTest)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (view is ViewGroup) for (i in 0 until view.childCount) walkView(view.getChildAt(i))
        }
        scenario.onActivity { walkView(it.window.decorView) }
        return out
    }

    private fun find(text: String): SemanticsNode? {
        var found: SemanticsNode? = null
        scenario.onActivity { activity -> found = find(activity.window.decorView, text) }
        return found
    }

    private fun find(view: View, text: String): SemanticsNode? {
        (view as? ViewRootForTest)?.let { return find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) return node
        node.children.forEach { child -> find(child, text)?.let { return it } }
        return null
    }
}
