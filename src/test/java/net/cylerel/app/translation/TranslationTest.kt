/*
 * Robolectric tests of on-demand translation, run against a BackendServer. Each test turns the
 * translation flag on in LDClient.flags, registers the app with the server and seeds a tenant and
 * user there. It then logs in through AuthRepository, dispatches AUTHENTICATED and only after that
 * launches MainActivity. The flags map is cleared after every test.
 */
package net.cylerel.app.translation

import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.appstate.jobs.AuthState
import app.core.translation.TranslationManager
import app.database2.DatabaseHolder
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
    /**
     * A getter, not a stored value, so each use asks GlobalContext again and gets the Koin
     * instance running at that moment.
     */
    private val koin get() = GlobalContext.get()

    /**
     * JUnit runs this after each test, whether it passed or failed, so a flag set by one test
     * cannot leak into the next.
     */
    @After
    fun flagsOff() { LDClient.flags.clear() }

    @Test
    fun aTextAskedForIsTranslatedInTheBackgroundAndThenShownTranslated() = BackendServer().start().use { server ->
        LDClient.flags["translation"] = true
        server.registerApp(context).pointAppAtIt()
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        // The source text must match, character for character, the text passed to translate below,
        // or no translation is found.
        server.backend.addTranslation("Il y a une fuite au niveau 2", "en", "Leak on level 2")
        // Any result but ApiResult.Success fails the test before the app starts.
        assertTrue(runBlocking { koin.get<AuthRepository>().login("alice", "s3cret", null, false) } is ApiResult.Success)
        koin.get<AppStateController>().dispatch(AuthState.AUTHENTICATED)
        ActivityScenario.launch(MainActivity::class.java).use {
            val translations = koin.get<TranslationManager>()
            // Not translated yet: the text waits for the worker.
            assertEquals(false, runBlocking { translations.translate("Il y a une fuite au niveau 2") }.isTranslated)
            // This loop polls for up to 60 seconds. Each round drains the main looper's queued
            // tasks and sleeps 50 ms so background threads can progress. On timeout the loop just
            // ends and the assert below decides.
            val end = System.currentTimeMillis() + 60000
            // Each check calls translate again with the same text, so it sees the worker's result
            // once that result is stored.
            while (!runBlocking { translations.translate("Il y a une fuite au niveau 2") }.isTranslated && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(50)
            }
            // The expected text is the one registered for this source with addTranslation above.
            assertEquals("Leak on level 2", runBlocking { translations.translate("Il y a une fuite au niveau 2") }.translation)
        }
    }

    /** A text whose language can't be told (a number) stays as it is: no translation is asked for. */
    @Test
    fun aTextOfNoKnownLanguageIsNotQueuedForTranslation() = BackendServer().start().use { server ->
        LDClient.flags["translation"] = true
        server.registerApp(context).pointAppAtIt()
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        assertTrue(runBlocking { koin.get<AuthRepository>().login("alice", "s3cret", null, false) } is ApiResult.Success)
        koin.get<AppStateController>().dispatch(AuthState.AUTHENTICATED)
        ActivityScenario.launch(MainActivity::class.java).use {
            // "12 345" has no detectable language, so translate returns it untranslated.
            assertEquals(false, runBlocking { koin.get<TranslationManager>().translate("12 345") }.isTranslated)
            // The table is read directly. A count of 0 shows that no row was written for the text.
            // database!! throws if no database is open.
            assertEquals(0, koin.get<DatabaseHolder>().database!!.query("SELECT COUNT(*) FROM translation", null).use { it.moveToFirst(); it.getInt(0) })
        }
    }
}
