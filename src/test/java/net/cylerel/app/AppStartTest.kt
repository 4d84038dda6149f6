/*
 * Checks that the app starts under Robolectric. The Application in use must be the app's own
 * class, Koin's global context must exist by the time the test body runs, and MainActivity must
 * reach the resumed state.
 */
package net.cylerel.app

import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import net.cylerel.app.application.CylerelApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's own Application, not the tests' subclass that robolectric.properties names.
@Config(application = CylerelApplication::class)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsWithKoinAndShowsMainActivity() {
        // The class is compared exactly, so any subclass of CylerelApplication fails this check.
        assertEquals(CylerelApplication::class.java, ApplicationProvider.getApplicationContext<android.app.Application>().javaClass)
        // GlobalContext.getOrNull returns null until Koin has been started, so a non-null value
        // shows that starting the Application also started Koin.
        assertNotNull(GlobalContext.getOrNull())
        // `use` closes the scenario and destroys the activity, even when the assertion inside
        // fails.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
        }
    }
}
