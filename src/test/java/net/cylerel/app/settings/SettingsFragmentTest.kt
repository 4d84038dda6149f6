package net.cylerel.app.settings

import androidx.test.core.app.ActivityScenario
import net.cylerel.app.MainActivity
import net.cylerel.app.incidents.AppScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old settings fragment, hosted in MainActivity through its FragmentManager, shows the settings. */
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
        }
    }
}
