package net.cylerel.app.forms

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import cafe.adriel.voyager.navigator.Navigator
import net.cylerel.app.MainActivity
import net.cylerel.app.core.navigation.LocalNavigationResultStore
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResultStore
import net.cylerel.app.forms.dynamicentityselection.PrileLinSelectionDestination
import net.cylerel.app.incidents.AppScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The forms jobs, run as a person would: the app with a session, MainActivity, its screens. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var screen: AppScreen

    @Before
    fun signIn() {
        GlobalContext.get().get<AppPreferences>().setServerUrl("access-token")
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        screen.idle()
    }

    @After
    fun close() = scenario.close()

    /** A dynamic entity row as the sync stores it. */
    private fun entity(id: Long, name: String, value: String, status: String = "ACTIVE") {
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
            "INSERT INTO dynamic_entity (id, uuid, formReportId, parentEntityId, entityName, entityValue, status) VALUES (?, ?, 0, 0, ?, ?, ?)",
            arrayOf<Any>(id, "entity-$id", name, value, status)
        )
    }

    @Test
    fun pickADynamicEntity() {
        entity(1, "Supplier", "Acme Tools")
        entity(2, "Supplier", "Bolt & Co")
        entity(3, "Supplier", "Crane Hire", status = "INACTIVE")
        entity(4, "Site", "North yard")
        entity(5, "Supplier", "Acme Parts")
        // The selection a dynamic drop-down opens (entity name Supplier, entity 5 already chosen),
        // in a navigator of the running app with the result store the screens share.
        val results = NavigationResultStore()
        scenario.onActivity {
            it.setContent {
                CompositionLocalProvider(LocalNavigationResultStore provides results) {
                    MaterialTheme { Navigator(PrileLinSelectionDestination("Supplier", "5")) }
                }
            }
        }
        screen.waitFor("the suppliers") { screen.has("Acme Tools") && screen.has("Bolt & Co") }
        assertFalse(screen.has("Crane Hire") || screen.has("North yard") || screen.has("Acme Parts"))
        screen.type("Search", "BOLT")
        screen.waitFor("the search") { !screen.has("Acme Tools") && screen.has("Bolt & Co") }
        screen.click("Bolt & Co")
        assertEquals(NavigationArgs.PrileLinResult(2), results.getResult("DYNAMIC_WIDGET_SELECTION").value)
    }
}
