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
import app.prefs.AppPreferences
import app.tabroot.AllIncidentReportsViewModel
import net.cylerel.app.CREATE_INCIDENT_WIDGET_INTENT
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The tab shell, started as a person would: the app with a session, MainActivity, its navigator. */
@RunWith(RobolectricTestRunner::class)
class TabShellTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun signIn() {
        // A session is an access token in the app's settings (AppPreferences.isLoggedIn).
        GlobalContext.get().get<AppPreferences>().setServerUrl("access-token")
        GlobalDeepLinkController.dispatch(DeepLink.None)
    }

    @After
    fun close() {
        scenario.close()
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
        // The create-incident widget starts the app with its extra: the link reaches the controller.
        start(Intent(context, MainActivity::class.java).putExtra(CREATE_INCIDENT_WIDGET_INTENT, true))
        assertEquals(DeepLink.CreateIncident, GlobalDeepLinkController.deepLinkFlow.value)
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
        val shell = GlobalContext.get().get<AllIncidentReportsViewModel>()
        shell.setShowFullScreen(true)
        idle()
        assertEquals(null, find("Account"))
        // Back from it: the Java screens' static setter shows the bar again.
        AllIncidentReportsViewModel.setLoading(true)
        idle()
        assertNotNull(find("Account"))
    }

    private fun idle() {
        repeat(5) { ShadowLooper.idleMainLooper(); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }
    }

    private fun click(text: String) {
        val node = requireNotNull(find(text)) { "no \"$text\" on screen" }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        scenario.onActivity { requireNotNull(target).config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    private fun selected(text: String): Boolean {
        var node: SemanticsNode? = requireNotNull(find(text)) { "no \"$text\" on screen" }
        while (node != null) {
            node.config.getOrNull(SemanticsProperties.Selected)?.let { return it }
            node = node.parent
        }
        return false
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
        node.children.forEach { child -> find(child, text)?.let { return it } }
        return null
    }
}
