package net.cylerel.app.settings

import androidx.test.core.app.ActivityScenario
import net.cylerel.app.MainActivity
import net.cylerel.app.incidents.AppScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old settings fragment, hosted in MainActivity through its FragmentManager, shows the settings and opens the scanner. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun settingsFragmentShowsTheSettings() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, SettingsFragment())
                    .commitNow()
            }
            val screen = AppScreen(scenario)
            screen.waitFor("the settings") { screen.has("Reset user guide") }
            // Its beacon scanner link opens the scanner over it, to look at; back is the settings again.
            screen.click("Beacon scanner")
            screen.waitFor("the beacon scanner") { screen.has("No beacons found yet") && !screen.has("Reset user guide") }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            screen.waitFor("the settings again") { screen.has("Reset user guide") }
        }
    }
}
