package net.cylerel.app.translation

import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.appstate.jobs.AuthState
import app.core.translation.TranslationManager
import app.login2.AuthRepository
import app.oneshot.ApiResult
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.runBlocking
import net.cylerel.app.MainActivity
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.standin.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Translation on demand, and its background worker, as the app starts it (MainActivity). */
@RunWith(RobolectricTestRunner::class)
class TranslationTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val koin get() = GlobalContext.get()

    @After
    fun flagsOff() { LDClient.flags.clear() }

    @Test
    fun aTextAskedForIsTranslatedInTheBackgroundAndThenShownTranslated() = BackendServer().start().use { server ->
        LDClient.flags["translation"] = true
        server.registerApp(context).pointAppAtIt()
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        server.backend.addTranslation("Fuite au niveau 2", "en", "Leak on level 2")
        assertTrue(runBlocking { koin.get<AuthRepository>().login("alice", "s3cret", null, false) } is ApiResult.Success)
        koin.get<AppStateController>().dispatch(AuthState.AUTHENTICATED)
        ActivityScenario.launch(MainActivity::class.java).use {
            val translations = koin.get<TranslationManager>()
            // Not translated yet: the text waits for the worker.
            assertEquals(false, runBlocking { translations.translate("Fuite au niveau 2") }.isTranslated)
            val end = System.currentTimeMillis() + 60000
            while (!runBlocking { translations.translate("Fuite au niveau 2") }.isTranslated && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(50)
            }
            assertEquals("Leak on level 2", runBlocking { translations.translate("Fuite au niveau 2") }.translation)
        }
    }
}
