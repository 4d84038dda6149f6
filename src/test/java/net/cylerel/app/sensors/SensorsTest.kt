package net.cylerel.app.sensors

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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

    @Test
    fun theSensorDetailsLinkShowsTheStoredSensor() {
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
            "INSERT INTO sensor (id, uuid, creationType, serverId, nodeId, name, type, status, onSiteAccessPoint, locationIds, serialNfc) " +
                "VALUES (7, 's-7', 'SERVER', 70, 1, 'Back door', 'DEFAULT', 'ACTIVE', 1, '[]', '04A1B2')")
        GlobalContext.get().get<AppPreferences>().setServerUrl("access-token")
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            val screen = AppScreen(scenario)
            GlobalDeepLinkController.dispatch(DeepLink.SensorDetails(70L, null))
            screen.waitFor("the sensor") {
                screen.has("Back door") && screen.has("DEFAULT · ACTIVE") && screen.has("Serial: 04A1B2") && screen.has("On-site access point")
            }
            GlobalDeepLinkController.dispatch(DeepLink.None)
        }
    }
}
