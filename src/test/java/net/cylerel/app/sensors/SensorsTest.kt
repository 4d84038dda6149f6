package net.cylerel.app.sensors

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import net.cylerel.app.incidents.AppScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Sensors (issue 17), run from MainActivity as the app's links open them. */
@RunWith(RobolectricTestRunner::class)
class SensorsTest {

    /** A stored sensor, MainActivity with a session, and [steps] on its screen. */
    private fun withSensor(steps: (ActivityScenario<MainActivity>, AppScreen) -> Unit) {
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
            "INSERT INTO sensor (id, uuid, creationType, serverId, nodeId, name, type, status, onSiteAccessPoint, locationIds, serialNfc) " +
                "VALUES (7, 's-7', 'SERVER', 70, 1, 'Back door', 'DEFAULT', 'ACTIVE', 1, '[]', '04A1B2')")
        GlobalContext.get().get<AppPreferences>().setServerUrl("access-token")
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            steps(scenario, AppScreen(scenario))
            GlobalDeepLinkController.dispatch(DeepLink.None)
        }
    }

    private fun AppScreen.showsTheSensor() = waitFor("the sensor") {
        has("Back door") && has("DEFAULT · ACTIVE") && has("Serial: 04A1B2") && has("On-site access point")
    }

    @Test
    fun theSensorDetailsLinkShowsTheStoredSensor() = withSensor { _, screen ->
        GlobalDeepLinkController.dispatch(DeepLink.SensorDetails(70L, null))
        screen.showsTheSensor()
    }

    @Test
    fun aSensorFoundByTheGlobalSearchOpensItsDetails() = withSensor { scenario, screen ->
        // The home top bar's search icon (its description) opens the search screen.
        screen.idle()
        scenario.onActivity { activity ->
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Search") == true) n
                else n.children.firstNotNullOfOrNull { find(it) }
            fun composeRoot(v: android.view.View): ViewRootForTest? =
                v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
            val root = composeRoot(activity.window.decorView)!!
            var node = find(root.semanticsOwner.unmergedRootSemanticsNode)!!
            while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        screen.idle()
        screen.type("Search", "back")
        screen.waitFor("the sensor among the hits") { screen.has("Back door") }
        screen.click("Back door")
        screen.showsTheSensor()
    }
}
