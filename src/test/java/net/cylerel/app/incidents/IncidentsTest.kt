package net.cylerel.app.incidents

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppPreferences
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The incidents jobs, run as a person would: the app with a session, MainActivity, its tabs. */
@RunWith(RobolectricTestRunner::class)
class IncidentsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var screen: AppScreen

    @Before
    fun signIn() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        GlobalContext.get().get<AppPreferences>().setServerUrl("access-token")
        GlobalDeepLinkController.dispatch(DeepLink.None)
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        screen.idle()
    }

    @After
    fun close() {
        scenario.close()
        GlobalDeepLinkController.dispatch(DeepLink.None)
    }

    @Test
    fun incidentsTabShowsTheFeed() {
        screen.click("Incidents")
        screen.waitFor("the feed's tabs") { screen.has("Open") && screen.has("Closed") }
        assertTrue(screen.has("Recommendations"))
    }
}
