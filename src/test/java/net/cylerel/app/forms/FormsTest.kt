/*
 * Drives the forms screens end to end under Robolectric, checking both what they show and what
 * they store or queue. Each test seeds rows through sql() or the sync handlers, then relaunches
 * MainActivity, mostly with the FORMS_WIDGET_ITEM extra, so the screens open on those rows. It
 * then acts through AppScreen and checks the screen, count()-style queries on the Room database,
 * and rows queued in remote_operation. signIn runs before each test and close after it. Each
 * relaunch replaces scenario, and screen is rebuilt with it, because AppScreen wraps one
 * ActivityScenario.
 */
package net.cylerel.app.forms

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import cafe.adriel.voyager.navigator.Navigator
import net.cylerel.app.FORMS_WIDGET_ITEM
import net.cylerel.app.MainActivity
import net.cylerel.app.core.navigation.LocalNavigationResultStore
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResultStore
import net.cylerel.app.forms.dynamicentityselection.PrileLinSelectionDestination
import net.cylerel.app.incidents.AppScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import form.data.*
import kotlinx.coroutines.runBlocking
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType.SERVER
import net.cylerel.app.core.enums.configuration.form.*
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The forms jobs, run as a person would: the app with a session, MainActivity, its screens. */
@RunWith(RobolectricTestRunner::class)
class FormsTest {

    /**
     * The application context, used to build launch intents and, cast to Application, to grant
     * camera permissions.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Reassigned by every relaunch; close() only closes the latest one.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Must be rebuilt whenever scenario is replaced, since it wraps one ActivityScenario.
     */
    private lateinit var screen: AppScreen
    // The backend stand-in; the app's client takes its address when the app starts.
    private val server = net.cylerel.app.standin.BackendServer()

    /**
     * The server is started and the access token stored before the launch, so the first
     * MainActivity already has a session and a server to talk to.
     */
    @Before
    fun signIn() {
        server.start().pointAppAtIt()
        GlobalContext.get().get<AppPreferences>().setAccessToken("access-token")
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        screen.idle()
    }

    /**
     * The feature flag map is cleared so a flag set by one test, such as translation, is not seen
     * by the next. The server closes after the activity that uses it.
     */
    @After
    fun close() {
        scenario.close()
        com.launchdarkly.sdk.android.LDClient.flags.clear()
        server.close()
    }

    /** A dynamic entity row as the sync stores it. */
    private fun entity(id: Long, name: String, value: String, status: String = "ACTIVE") {
        // Inserted with formReportId and parentEntityId 0 and uuid "entity-<id>", e.g. id 2 gives
        // "entity-2".
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
            "INSERT INTO dynamic_entity (id, uuid, formReportId, parentEntityId, entityName, entityValue, status) VALUES (?, ?, 0, 0, ?, ?, ?)",
            arrayOf<Any>(id, "entity-$id", name, value, status)
        )
    }

    /**
     * Of the five rows, only 1 and 2 may be listed: 3 is INACTIVE, 4 has another entity name, and
     * 5 is the one already chosen. The upper-case search "BOLT" still finds "Bolt & Co", so
     * matching ignores case. The pick lands in results as the entity's id.
     */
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
        // setContent replaces the activity's own screens with this one navigator. It provides
        // results as the store the selection writes into, which is the instance read at the end.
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

    /**
     * Writes straight to the open helper of the app's Room database, bypassing the DAOs. Where a
     * screen that is already open must see such a write, a test calls
     * invalidationTracker.refreshVersionsAsync.
     */
    private fun sql(statement: String, vararg args: Any) =
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(statement, args)

    /** A running form monitor of account 1 with [strategy], its form of [pages] pages, and one report of it sent by user 42. */
    internal fun completedForm(monitorId: Long, monitor: String, form: String, strategy: String, pages: Int = 2) {
        // The form takes the monitor's id, so form and monitor ids are the same, e.g. both 7.
        sql("INSERT INTO form (id, name, creationType, accountIds, status) VALUES (?, ?, 'SERVER', '[]', 'ACTIVE')", monitorId, form)
        // The monitor belongs to account 1 ('[1]'), runs (RUNNING, ACTIVE), and takes its strategy
        // from the caller. Only UNSCHEDULED monitors are expected on the unscheduled forms lists.
        sql("INSERT INTO monitor (id, creationType, nodeId, formId, name, repeatPeriodType, frequencyTimeType, type, alwaysActive, weekDays, accountIds, sensorIds, pins, notificationCriteria, optional, groupIds, userIds, monitorStatus, neverStop, nextRunStatus, repeat, status, windows, strategy, supportDynamicPeriod, zoneAccountIds, categoryIds) " +
            "VALUES (?, 'SERVER', 1, ?, ?, 'DAY', 'DAY', 'FORM_MONITOR', 0, '[]', '[1]', '[]', '[]', '[]', 0, '[]', '[]', 'RUNNING', 0, 'NONE', 'NONE', 'ACTIVE', 0, ?, 0, '[]', '[]')", monitorId, monitorId, monitor, strategy)
        // endDate is set 86,400,000 ms after now, so the monitor has not ended while the test
        // runs.
        sql("UPDATE monitor SET endDate = ? WHERE id = ?", System.currentTimeMillis() + 86_400_000L, monitorId)
        // Page uuids follow "page-<monitor>-<n>", e.g. monitor 7 with 2 pages gives page-7-1 and
        // page-7-2. Other helpers find the first page by that uuid.
        for (page in 1..pages) sql("INSERT INTO form_page (formId, title, uuid, creationType, required, multipleFilling) VALUES (?, ?, ?, 'SERVER', 0, 0)", monitorId, "Page $page", "page-$monitorId-$page")
        // OR IGNORE lets a second call in the same test, as in the unscheduled forms test, add no
        // second row.
        sql("INSERT OR IGNORE INTO token_authority (authority) VALUES ('PERMISSION_SMARTPHONE_FORMS')")
        sql("INSERT INTO monitor_to_account (monitorId, accountId, creationType) VALUES (?, 1, 'SERVER')", monitorId)
        val now = System.currentTimeMillis()
        // One completed report per monitor: formReportId is monitorId × 10 (70 for monitor 7),
        // user 42, eventUuid "event-<monitor>", and client, server and created dates all now.
        // Because its serverDate is set, queries for reports still waiting on the server skip it.
        sql("INSERT INTO form_page_report (formReportId, monitorId, formId, userId, cancel, creationType, eventUuid, clientDate, serverDate, createdDate) VALUES (?, ?, ?, 42, 0, 'CLIENT', ?, ?, ?, ?)",
            monitorId * 10, monitorId, monitorId, "event-$monitorId", now, now, now)
    }

    @Test
    @Config(qualifiers = "h1600dp") // the server's first page holds more rows than the screen
    fun unscheduledFormsShowTheCompletedAndAvailableForms() {
        // Monitor 7 is UNSCHEDULED and monitor 8 is not, so only the Walk checklist may be listed.
        completedForm(7, "Safety walk", "Walk checklist", "UNSCHEDULED")
        completedForm(8, "Daily round", "Round checklist", "NONE")
        // The forms widget opens the unscheduled forms: their completed reports, newest first.
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java).putExtra(FORMS_WIDGET_ITEM, true))
        screen = AppScreen(scenario)
        screen.waitFor("the completed unscheduled form") { screen.has("Walk checklist") && screen.has("Safety walk") }
        assertFalse(screen.has("Round checklist"))
        // No listed form matches "ROUND", so the Walk checklist disappears; the lower-case "walk"
        // brings it back.
        screen.type("Search forms", "ROUND")
        screen.waitFor("the search") { !screen.has("Walk checklist") }
        screen.type("Search forms", "walk")
        screen.waitFor("the search again") { screen.has("Walk checklist") }
        // The forms tab: the unscheduled forms that can be filled in now, with their pages done.
        screen.click("Forms")
        // "0/2": none of the form's two pages is done in a new report.
        screen.waitFor("the available form") { screen.has("Walk checklist") && screen.has("0/2") }
        assertFalse(screen.has("Round checklist"))
        // Signed in at a server that holds two users' reports of two monitors (configured with their accounts), the tab lists those.
        completedAtTheServer()
        // That report's page is read-only; a new report of its form (the Forms tab) opens editable and is queued as its own, under no period.
        assertFalse(screen.editTexts().first().isEnabled)
        // completedAtTheServer ends on a report page from the server, so back returns to the
        // Completed tab with that server's rows.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the Completed tab") { screen.has("Pump checklist") }
        screen.click("Forms")
        // The server's configuration added the unscheduled Gate form of account 1 (monitor 11)
        // beside the device's Walk form.
        screen.waitFor("the available forms") { screen.has("Gate checklist") && screen.has("Walk checklist") }
        screen.click("Gate checklist")
        screen.waitFor("the new report's page, editable") { screen.editTexts().firstOrNull()?.isEnabled == true }
        typeInto(0, "Gate shut")
        screen.click("Complete and continue")
        // A single queued EVENT_REPORT must carry the new report's eventUuid and typed text. The
        // report must be monitor 11's own CLIENT report, with a client date, periodId 0 and
        // formReportId 0.
        screen.waitFor("the new report queued") { count("SELECT COUNT(*) FROM form_page_report r JOIN remote_operation o ON o.payload LIKE '%' || r.eventUuid || '%' " +
            "WHERE r.monitorId = 11 AND r.creationType = 'CLIENT' AND r.clientDate IS NOT NULL AND r.periodId = 0 AND r.formReportId = 0 AND o.type = 'EVENT_REPORT' AND o.payload LIKE '%Gate shut%'") == 1 }
    }

    /** The Completed tab over the server's search: 22 reports of Bob (Gate checklist, North site) and Carol (Pump checklist, South site). */
    private fun completedAtTheServer() {
        // Adds a tenant and a user to the server, so an access token can be minted for that user
        // below.
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        // Parses {"revisionType":"INSERT","entity":…} with the app's Moshi adapter for type and
        // hands the result to ConfigSyncer, as the configuration sync does. fromJson!! throws if
        // the JSON reads as null.
        fun <T : DataSyncPatchConfigApiModel> config(type: Class<T>, entity: String) = runBlocking {
            GlobalContext.get().get<app.sync.ConfigSyncer>().handleConfigEntity(app.network.api.MoshiJson.getMoshi().adapter(type).fromJson("""{"revisionType":"INSERT","entity":$entity}""")!!)
        }
        // For n = 1 and 2, the ids come from n: account n, user 6 + n (7 or 8), monitor "1n" (11
        // or 12), form "1n0" (110 or 120), page 1n1, section 1n2, and a text widget 1n3 with uuid
        // w-1n3.
        listOf(Triple(1, "North site", "Gate"), Triple(2, "South site", "Pump")).forEach { (n, site, form) ->
            config(DataSyncPatchConfigApiModel.AccountEntity::class.java, """{"id":$n,"nodeId":$n,"name":"$site","accountNodeType":"LOCATION","status":"ACTIVE"}""")
            config(DataSyncPatchConfigApiModel.UserEntity::class.java, """{"id":${6 + n},"uuid":"u-$n","firstName":"${if (n == 1) "Bob" else "Carol"}","lastName":"${if (n == 1) "Stone" else "Reed"}","status":"ACTIVE"}""")
            config(DataSyncPatchConfigApiModel.FormMonitorEntity::class.java, """{"id":1$n,"formId":1${n}0,"name":"$form rounds","type":"FORM_MONITOR","monitorStatus":"RUNNING",""" +
                """"status":"ACTIVE","strategy":"UNSCHEDULED","accountIds":[$n],"endDate":"2099-01-01T00:00:00Z"}""")
            config(DataSyncPatchConfigApiModel.FormEntity::class.java, """{"id":1${n}0,"name":"$form checklist","status":"ACTIVE","pages":[{"id":1${n}1,"uuid":"p-1${n}1","title":"$form",""" +
                """"sections":[{"id":1${n}2,"uuid":"s-1${n}2","title":"Checks","widgets":[{"id":1${n}3,"title":"Notes","uuid":"w-1${n}3","order":1,"type":"TEXT_WIDGET"}]}]}]}""")
        }
        // Reports 1 to 21 of the last hours (Bob's odd, Carol's even, the newest first) and Bob's of a month ago.
        val now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
        // The numbers match the entities configured above: 10 + n gives monitor 11 or 12, 100·n +
        // 10 form 110 or 120, 6 + n the user, and 100·n + 11 page 111 or 121, whose widget w-1n3
        // holds "Answer i".
        fun report(i: Int, n: Int, date: java.time.Instant) = server.backend.addFormActivity("acme", standin.backend.BackendStandIn.FormActivity(
            1000L + i, 10L + n, 100L * n + 10, 500L + i, "UNSCHEDULED", 6L + n, "ev-$i", "$date", mapOf(100L * n + 11 to mapOf("w-1${n}3" to "Answer $i")),
            if (n == 1) "Gate checklist" else "Pump checklist", listOf(n.toLong())))
        // n = 2 - i % 2, so odd i gives n = 1 (Gate) and even i gives n = 2 (Pump). Report i is
        // 600·i seconds old, from 10 minutes (i = 1) to 210 minutes (i = 21), so report 1 is
        // newest.
        for (i in 1..21) report(i, 2 - i % 2, now.minusSeconds(600L * i))
        val old = now.minus(30, java.time.temporal.ChronoUnit.DAYS)
        report(22, 1, old)
        // The byline the Completed tab shows for report 22: the user's name, " · ", then its date
        // in medium and time in short format of the default locale.
        val oldRow = "Bob Stone · " + java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(java.util.Date.from(old))
        // A token minted by the server for the added user and the cluster URL make the Completed
        // tab search this server, from the relaunch on.
        GlobalContext.get().get<AppPreferences>().setAccessToken(server.backend.accessToken("alice", server.url))
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java).putExtra(FORMS_WIDGET_ITEM, true))
        screen = AppScreen(scenario)
        // The first page (20), newest first: Bob's, then Carol's; the device's own report is not among the server's.
        screen.waitFor("the server's reports") { screen.has("Gate checklist") && screen.has("Pump checklist") }
        val texts = screen.texts()
        // The first byline of user 7 must come before the first of user 8, because report 1 is
        // user 7's. If either is missing, indexOfFirst gives -1 and the check fails.
        assertTrue(texts.toString(), texts.indexOfFirst { it.startsWith("Bob Stone · ") } in 0 until texts.indexOfFirst { it.startsWith("Carol Reed · ") })
        assertFalse(screen.has("Walk checklist"))
        // form_page_report_search holds the 20 rows of the first page.
        assertEquals(20, count("SELECT COUNT(*) FROM form_page_report_search"))
        // The list's end loads the second page: the month-old report last.
        screen.waitFor("the second page at the list's end") { screen.scrollListTo(20); screen.scrollListTo(21) && screen.has(oldRow) }
        assertEquals(22, count("SELECT COUNT(*) FROM form_page_report_search"))
        // Completed last week: the month-old report is left out.
        screen.scrollListTo(0)
        // The tab and the filter chip are both labelled "Completed"; the chip is the later node.
        clickLast("Completed")
        screen.click("Last week")
        // Reports 1 to 21 are all from the last week, so the first page again holds 20 and the
        // second adds one, making 21. Report 22 stays out.
        screen.waitFor("the last week's reports") { screen.has("Last week") && screen.has("Gate checklist") && count("SELECT COUNT(*) FROM form_page_report_search") == 20 }
        screen.waitFor("their second page") { screen.scrollListTo(20) && count("SELECT COUNT(*) FROM form_page_report_search") == 21 && !screen.has(oldRow) }
        screen.scrollListTo(0)
        // South site's account: Carol's reports only.
        screen.click("Accounts")
        screen.waitFor("the account picker") { screen.has("South site") }
        screen.click("South site")
        screen.click("Done")
        // The chip counts the picked accounts. Picking South site (account 2) leaves only Pump
        // reports, and picking it again clears the filter.
        screen.waitFor("South site's reports") { screen.has("Accounts (1)") && screen.has("Pump checklist") && !screen.has("Gate checklist") }
        screen.click("Accounts (1)")
        screen.waitFor("the account picker") { screen.has("South site") }
        screen.click("South site")
        screen.click("Done")
        screen.waitFor("every account's reports") { screen.has("Gate checklist") && screen.has("Pump checklist") }
        // The search: a form's name; a name no form has lists nothing; cleared, the rows are back.
        screen.type("Search forms", "GATE")
        screen.waitFor("the search") { screen.has("Gate checklist") && !screen.has("Pump checklist") }
        screen.type("Search forms", "boiler")
        // A search that no report matches leaves form_page_report_search empty.
        screen.waitFor("no reports") { !screen.has("Gate checklist") && !screen.has("Pump checklist") && count("SELECT COUNT(*) FROM form_page_report_search") == 0 }
        screen.type("Search forms", "")
        screen.waitFor("the reports back") { screen.has("Gate checklist") && screen.has("Pump checklist") }
        // A row opens its report's page with its answer.
        screen.click("Gate checklist")
        screen.waitFor("the report's page with its answer") { "Answer 1" in screen.texts() }
    }

    /** Clicks the last of the nodes showing [text] (the filter chip that shares its label with the tab before it). */
    private fun clickLast(text: String) {
        // Collects every Compose node whose Text semantics contain exactly text, over the unmerged
        // tree of each Compose root in the window, in depth-first order. The last match is
        // therefore the one laid out latest in that order.
        scenario.onActivity { activity ->
            val found = ArrayList<androidx.compose.ui.semantics.SemanticsNode>()
            fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
                if (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == text } == true) found.add(n)
                n.children.forEach { walk(it) }
            }
            // Compose roots can sit anywhere in the view tree, so each ViewGroup's children are
            // searched too.
            fun roots(v: android.view.View) {
                (v as? androidx.compose.ui.platform.ViewRootForTest)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
                (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { roots(g.getChildAt(it)) } }
            }
            roots(activity.window.decorView)
            // found.last() throws if no node shows text.
            var target: androidx.compose.ui.semantics.SemanticsNode? = found.last()
            // The text node may not be clickable itself, so the walk climbs to the nearest
            // ancestor with an OnClick action.
            while (target != null && target.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null) target = target.parent
            // Invokes the click action directly rather than sending touches, then idle() waits for
            // the screen to settle.
            target!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        }
        screen.idle()
    }

    /** The Completed tab's first row: its form, monitor and byline. */
    private fun topRow() = screen.texts().let { t -> t.indexOfFirst { it.endsWith(" checklist") }.let { t.subList(it, it + 3) } }

    /** The rows of the signed-in user's (Alice Field's) reports. */
    private fun alicesRows() = screen.texts().count { it.startsWith("Alice Field · ") }

    @Test
    @Config(qualifiers = "h1600dp")
    fun aReportCompletedHereIsListedAtTheTopOfTheCompletedTabUntilTheServerHasIt() {
        // Alice (user 9), signed in at a server that holds a report of Gate checklist (monitor 8, account 1).
        server.backend.addTenant("acme", "Acme", null, null)
        // The signed-in user's reports are bylined from the user row with serverId 9 inserted
        // below.
        server.backend.addUser("acme", "alice", "s3cret")
        val prefs = GlobalContext.get().get<AppPreferences>()
        prefs.setAccessToken(server.backend.accessToken("alice", server.url))
        prefs.setClusterUrl(server.url)
        prefs.saveLocation(null, 9, 0)
        sql("INSERT INTO user (uuid, serverId, firstName, lastName, status) VALUES ('u-9', 9, 'Alice', 'Field', 'ACTIVE')")
        completedForm(8, "Gate rounds", "Gate checklist", "UNSCHEDULED", pages = 1)
        // count() reads the first column as an Int, so it doubles as a lookup of the first page's
        // id for monitor.
        fun page(monitor: Long) = count("SELECT id FROM form_page WHERE uuid = 'page-$monitor-1'").toLong()
        // A server activity with form id equal to monitor id, the given page with no answers, and
        // account 1.
        fun atTheServer(id: Long, monitor: Long, user: Long, event: String, form: String, date: java.time.Instant) = server.backend.addFormActivity("acme",
            standin.backend.BackendStandIn.FormActivity(id, monitor, monitor, 500 + id, "UNSCHEDULED", user, event, "$date", mapOf(page(monitor) to emptyMap()), form, listOf(1L)))
        // The server holds one Gate report by user 42 from ten minutes ago.
        atTheServer(80, 8, 42, "event-8", "Gate checklist", java.time.Instant.now().minusSeconds(600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS))
        // She fills in a new report of the one-page Walk checklist and completes it.
        openAFormPage(pages = 1)
        typeInto(0, "All clear")
        screen.click("Complete and continue")
        // Exactly one report is completed on the device but has no server date yet.
        // completedForm's seeded reports already carry a server date.
        screen.waitFor("the completed report") { count("SELECT COUNT(*) FROM form_page_report WHERE clientDate IS NOT NULL AND serverDate IS NULL") == 1 }
        // The Completed tab lists it at once at the top, above the server's report; the search narrows it.
        screen.waitFor("the forms screen") { screen.has("Completed") }
        screen.click("Completed")
        // The Completed tab lists the device's unsent report at once, with no server round trip.
        screen.waitFor("her report at the top") { screen.has("Gate checklist") && alicesRows() == 1 }
        // topRow() gives form, monitor and byline, so index 0 is the form and index 2 the byline.
        assertTrue(topRow().toString(), topRow()[0] == "Walk checklist" && topRow()[2].startsWith("Alice Field · "))
        screen.type("Search forms", "gate")
        // The search also filters the device's own report: "gate" hides it and "walk" keeps it.
        screen.waitFor("the search") { screen.has("Gate checklist") && alicesRows() == 0 }
        screen.type("Search forms", "walk")
        screen.waitFor("the search again") { !screen.has("Gate checklist") && alicesRows() == 1 }
        // The server cannot be reached: the device's reports, hers still at the top.
        prefs.setClusterUrl("http://127.0.0.1:9")
        screen.type("Search forms", "")
        // Offline, two Walk rows show: the completedForm report of monitor 7 (user 42) and the
        // user's own.
        screen.waitFor("the device's reports") { screen.has("Gate checklist") && screen.texts().count { it == "Walk checklist" } == 2 }
        assertTrue(topRow().toString(), topRow()[0] == "Walk checklist" && topRow()[2].startsWith("Alice Field · ") && alicesRows() == 1)
        // Back online, the search lists hers alone; the server's echo (an ACTIVITY patch of the sync link) gives it its
        // server date while the tab is open: still listed, once, with no new search.
        prefs.setClusterUrl(server.url)
        screen.type("Search forms", "walk")
        screen.waitFor("her report alone") { !screen.has("Gate checklist") && alicesRows() == 1 }
        // Reads the eventUuid of the device's unsent report, so the echo below refers to that
        // report.
        val event = GlobalContext.get().get<DatabaseHolder>().database!!.query("SELECT eventUuid FROM form_page_report WHERE serverDate IS NULL AND clientDate IS NOT NULL", null).use { it.moveToFirst(); it.getString(0) }
        val now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
        // Sends an activity patch for monitor 7 whose history entry carries that eventUuid and a
        // server date. This is what the server's echo over the sync link looks like.
        runBlocking {
            GlobalContext.get().get<app.sync.PeriodRepository>().handleActivityPatch(app.network.api.MoshiJson.getMoshi().adapter(net.cylerel.app.core.network.model.datasync.patch.MonitorActivityWrapperApiModel::class.java).fromJson(
                """{"type":"FORM_MONITOR_HISTORY_ACTIVITY","activity":{"id":700,"formReportId":700,"monitorId":7,"formId":7,"strategy":"UNSCHEDULED","complete":true,"userId":9,"createdDate":"$now",""" +
                    """"history":[{"id":701,"pageId":${page(7)},"userId":9,"eventUuid":"$event","clientDate":"$now","serverDate":"$now"}]}}""")!!)
        }
        screen.idle()
        // After the echo, no report waits on the server, yet the user's row is still listed
        // exactly once without a new search.
        assertTrue(screen.texts().toString(), count("SELECT COUNT(*) FROM form_page_report WHERE serverDate IS NULL") == 0 && screen.texts().count { it == "Walk checklist" } == 1 && alicesRows() == 1)
        // A search it doesn't match hides it; it is listed once, on the device and by the search.
        screen.type("Search forms", "gate")
        screen.waitFor("the search after the echo") { screen.has("Gate checklist") && alicesRows() == 0 }
        prefs.setClusterUrl("http://127.0.0.1:9")
        screen.type("Search forms", "")
        screen.waitFor("the echoed report once") { screen.has("Gate checklist") && screen.texts().count { it == "Walk checklist" } == 2 }
        assertEquals(1, alicesRows())
        // The server now holds the same eventUuid as activity 700. The search with the server back
        // must show a single Walk row for it, still at the top.
        atTheServer(700, 7, 9, event, "Walk checklist", now)
        prefs.setClusterUrl(server.url)
        screen.type("Search forms", "walk")
        screen.waitFor("the server's report, hers once") { !screen.has("Gate checklist") && screen.texts().count { it == "Walk checklist" } == 1 }
        assertTrue(topRow().toString(), topRow()[0] == "Walk checklist" && topRow()[2].startsWith("Alice Field · ") && alicesRows() == 1)
    }

    @Test
    fun anUnscheduledFormOpensItsPages() {
        // With two pages, the form opens on its page list rather than on a page.
        completedForm(7, "Safety walk", "Walk checklist", "UNSCHEDULED")
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java).putExtra(FORMS_WIDGET_ITEM, true))
        screen = AppScreen(scenario)
        screen.waitFor("the forms tab") { screen.has("Forms") }
        screen.click("Forms")
        screen.waitFor("the available form") { screen.has("0/2") }
        screen.click("Walk checklist")
        screen.waitFor("the form's pages") { screen.has("Page 1") && screen.has("Page 2") }
    }

    @Test
    fun anUnscheduledReportOpensItsPagesAndTheAccountsPickedFilterTheReports() {
        completedForm(7, "Safety walk", "Walk checklist", "UNSCHEDULED")
        // Adds accounts 1 and 2 through ConfigSyncer, with the API model built directly instead of
        // parsed from JSON. Monitor 7 belongs to account 1 only.
        runBlocking {
            listOf(1L to "North site", 2L to "South site").forEach { (id, name) ->
                GlobalContext.get().get<app.sync.ConfigSyncer>().handleConfigEntity(net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel.AccountEntity(
                    net.cylerel.app.core.enums.datasync.RevisionType.INSERT, net.cylerel.app.core.network.model.configuration.account.AccountApiModel(
                        id = id, nodeId = id, name = name, accountNodeType = net.cylerel.app.core.enums.configuration.account.AccountType.LOCATION, status = ActivityStatus.ACTIVE)))
            }
        }
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java).putExtra(FORMS_WIDGET_ITEM, true))
        screen = AppScreen(scenario)
        screen.waitFor("the completed report") { screen.has("Walk checklist") }
        // The accounts chip opens the account picker; a report of another account is not listed.
        screen.click("Accounts")
        screen.waitFor("the account picker") { screen.has("South site") }
        screen.click("South site")
        screen.click("Done")
        // Monitor 7 belongs to account 1, so filtering by South site (account 2) lists nothing.
        screen.waitFor("the reports of South site: none") { screen.has("Accounts (1)") && !screen.has("Walk checklist") }
        screen.click("Accounts (1)")
        screen.waitFor("the account picker") { screen.has("North site") }
        screen.click("South site")
        screen.click("North site")
        screen.click("Done")
        // A report opens its form's pages.
        screen.waitFor("the reports of North site") { screen.has("Walk checklist") }
        screen.click("Walk checklist")
        screen.waitFor("the report's pages") { screen.has("Page 1") && screen.has("Page 2") }
    }

    /** The unscheduled form 7 whose first page holds a required text, a numeric and a tick-box widget, opened as a person does: forms tab, the form, its first page (a one-page form opens on it). */
    private fun openAFormPage(pages: Int = 2, more: () -> Unit = {}) {
        // Builds monitor 7 with pages pages and a section s-7 on page-7-1.
        completedForm(7, "Safety walk", "Walk checklist", "UNSCHEDULED", pages)
        sql("INSERT INTO form_section (pageId, title, uuid, creationType, `order`, collapsible) SELECT id, 'Checks', 's-7', 'SERVER', 1, 0 FROM form_page WHERE uuid = 'page-7-1'")
        // more runs once the section exists and before the default widgets, so callers can add
        // widgets to s-7, often at order -1 or below to put them first, and other rows.
        more()
        // The widgets take uuids w-0 to w-3 and orders 0 to 3; only Notes is required. typeInto(0)
        // is Notes and typeInto(1) is Count.
        listOf(Triple("Notes", "TEXT_WIDGET", 1), Triple("Count", "NUMERIC_WIDGET", 0), Triple("Door shut", "TICK_BOX_WIDGET", 0), Triple("Supplier used", "DYNAMIC_DROP_DOWN_WIDGET", 0)).forEachIndexed { order, (title, type, required) ->
            sql("INSERT INTO form_widget (pageId, sectionId, title, uuid, creationType, `order`, required, type) SELECT sectionId.pageId, sectionId.id, ?, ?, 'SERVER', ?, ?, ? FROM form_section sectionId WHERE uuid = 's-7'", title, "w-$order", order, required, type)
        }
        // "Yes" is the tick box's item (w-2).
        sql("INSERT INTO form_widget_item (widgetId, title, uuid, creationType, `order`) SELECT id, 'Yes', 'i-1', 'SERVER', 1 FROM form_widget WHERE uuid = 'w-2'")
        // The dynamic drop-down (w-3) gets an item titled "Supplier", the entity name used by the
        // Supplier rows in aDynamicDropDownPicksAnEntity.
        sql("INSERT INTO form_widget_item (widgetId, title, uuid, creationType, `order`) SELECT id, 'Supplier', 'i-2', 'SERVER', 1 FROM form_widget WHERE uuid = 'w-3'")
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java).putExtra(FORMS_WIDGET_ITEM, true))
        screen = AppScreen(scenario)
        screen.waitFor("the forms tab") { screen.has("Forms") }
        screen.click("Forms")
        // The available form shows 0 of its pages done.
        screen.waitFor("the available form") { screen.has("0/$pages") }
        screen.click("Walk checklist")
        // A one-page form opens straight on its page, so only longer forms need the page list.
        if (pages > 1) {
            screen.waitFor("the form's pages") { screen.has("Page 1") }
            screen.click("Page 1")
        }
        // The page is open once its widgets show, including the tick box item "Yes".
        screen.waitFor("the page's widgets") { screen.has("Count") && screen.has("Door shut") && screen.has("Yes") }
    }

    @Test
    fun aOnePageFormOpensOnItsPage() = openAFormPage(pages = 1)

    /** Types [text] into the [index]th text field of the form page's widget views. */
    private fun typeInto(index: Int, text: String) {
        // Takes the index-th of AppScreen's edit texts, then sets its text on the main thread and
        // waits.
        val field = screen.editTexts()[index]
        scenario.onActivity { field.setText(text) }
        screen.idle()
    }

    /**
     * Reads the first column of the first row as an Int. moveToFirst's result is not checked, so
     * the query must return a row.
     */
    private fun count(sqlText: String): Int =
        GlobalContext.get().get<DatabaseHolder>().database!!.query(sqlText, null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun aFormPageIsFilledIn() {
        openAFormPage()
        typeInto(0, "All clear")
        typeInto(1, "3")
        // The page's values are stored (a moment after the last change) under its report.
        screen.waitFor("the stored values") { count("SELECT COUNT(*) FROM form_page_report_value WHERE value IN ('All clear', '3')") == 2 }
    }

    @Test
    @Config(qualifiers = "h1600dp") // a tall screen, so the page's complete button is laid out below its widgets
    fun aFilledPageIsSubmittedAndARequiredFieldIsChecked() {
        openAFormPage()
        typeInto(1, "3")
        // Notes is required and empty here, so completing must queue nothing and keep the page
        // open.
        screen.click("Complete and continue")
        // The required Notes are empty: nothing is sent and the page stays.
        assertEquals(0, count("SELECT COUNT(*) FROM remote_operation WHERE type = 'EVENT_REPORT'"))
        assertTrue(screen.has("Count"))
        typeInto(0, "All clear")
        screen.click("Complete and continue")
        screen.waitFor("the queued report") { count("SELECT COUNT(*) FROM remote_operation WHERE type = 'EVENT_REPORT' AND payload LIKE '%All clear%'") == 1 }
        // Excludes the seeded report (event-7), counting only the report completed here.
        assertEquals(1, count("SELECT COUNT(*) FROM form_page_report WHERE clientDate IS NOT NULL AND eventUuid != 'event-7'"))
        screen.waitFor("the form's pages again") { screen.has("Page 2") && !screen.has("Count") }
        // Left unfinished (1/2), the form reopens that report with its answers and goes on at page 2 under the same uuid.
        val completed = "FROM form_page_report WHERE clientDate IS NOT NULL AND eventUuid != 'event-7'"
        // Leaving at 1 of 2 pages, the row shows "1/2". Reopening must restore the typed answer
        // and continue the same report.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the unfinished report's row") { screen.has("1/2") }
        screen.click("Walk checklist")
        screen.waitFor("the form's pages") { screen.has("Page 1") }
        screen.click("Page 1")
        screen.waitFor("its answers") { screen.editTexts().firstOrNull()?.text?.toString() == "All clear" }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the form's pages") { screen.has("Page 2") }
        screen.click("Page 2")
        screen.waitFor("the page") { screen.has("Complete and continue") }
        screen.click("Complete and continue")
        // Both completed pages share one eventUuid, so page 2 went into the same report.
        screen.waitFor("page 2 completed in that report") { count("SELECT COUNT(*) $completed") == 2 && count("SELECT COUNT(DISTINCT eventUuid) $completed") == 1 }
        // Completed (2/2), the form's next report is new and editable, and is sent under its own uuid.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the completed report's row") { screen.has("2/2") }
        screen.click("Walk checklist")
        screen.waitFor("the form's pages") { screen.has("Page 1") }
        screen.click("Page 1")
        // Once all pages are done, the form starts a new report: an enabled, empty field whose
        // report is sent under a second eventUuid.
        screen.waitFor("a new, empty page") { screen.editTexts().firstOrNull()?.let { it.isEnabled && it.text.isEmpty() } == true }
        typeInto(0, "Second round")
        screen.click("Complete and continue")
        screen.waitFor("the new report sent") { count("SELECT COUNT(*) FROM remote_operation WHERE type = 'EVENT_REPORT' AND payload LIKE '%Second round%'") == 1 &&
            count("SELECT COUNT(DISTINCT eventUuid) $completed") == 2 }
    }

    @Test
    @Config(qualifiers = "h1600dp") // all the page's widgets laid out
    fun aProofOfPresenceWidgetShowsItsSensorsAndTheirScans() {
        openAFormPage {
            // The monitor's sensor 31 (a tag) and, first on the page, a proof-of-presence widget.
            sql("UPDATE monitor SET sensorIds = '[31]' WHERE id = 7")
            sql("INSERT INTO sensor (uuid, creationType, serverId, nodeId, serialNfc, name, type, status, onSiteAccessPoint, locationIds) VALUES ('s-31', 'SERVER', 31, 1, '04:AB', 'Gate tag', 'NFC', 'ACTIVE', 0, '[]')")
            sql("INSERT INTO form_widget (pageId, sectionId, title, uuid, creationType, `order`, required, type) SELECT pageId, id, 'At the gate', 'w-pop', 'SERVER', -1, 0, 'PROOF_OF_PRESENCE_WIDGET' FROM form_section WHERE uuid = 's-7'")
        }
        screen.waitFor("the widget's sensor") { screen.has("At the gate") && screen.has("Gate tag") && screen.has("Not scanned yet") }
        // The tag is scanned: the widget shows when.
        sql("INSERT INTO sensor_scan (sensorId, tenantId, userId, date) VALUES (31, 't', 1, ?)", System.currentTimeMillis() + 1000)
        // The insert bypassed Room, so the invalidation tracker is asked to recheck tables and
        // rerun queries watching sensor_scan.
        GlobalContext.get().get<DatabaseHolder>().database!!.invalidationTracker.refreshVersionsAsync()
        screen.waitFor("the scan") { screen.texts().any { it.startsWith("Scanned ") } && !screen.has("Not scanned yet") }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun aDynamicDropDownPicksAnEntity() {
        entity(1, "Supplier", "Acme Tools")
        entity(2, "Supplier", "Bolt & Co")
        openAFormPage()
        // "Select" opens the entity selection for the drop-down's Supplier item.
        screen.click("Select")
        screen.waitFor("the suppliers") { screen.has("Acme Tools") && screen.has("Bolt & Co") }
        screen.click("Bolt & Co")
        screen.waitFor("the picked supplier on the page") { screen.has("Supplier used") && screen.has("Bolt & Co") }
        // The pick is stored as the entity's id, 2, not its name.
        screen.waitFor("the stored pick") { count("SELECT COUNT(*) FROM form_page_report_value WHERE value = '2'") == 1 }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun theIncidentWidgetPicksAnIncident() {
        // The widget stores an incident's uuid 'i-1', not its serverId 5.
        sql("INSERT INTO incident (uuid, serverId, creationType, name, priority, status, categoryIds, source, hasVideo, hasImage) VALUES ('i-1', 5, 'SERVER', 'Broken gate', 'HIGH', 'OPENED', '[]', 'NONE', 0, 0)")
        openAFormPage {
            sql("INSERT INTO form_widget (pageId, sectionId, title, uuid, creationType, `order`, required, type) SELECT pageId, id, 'Related incident', 'w-inc', 'SERVER', -1, 0, 'INCIDENT_WIDGET' FROM form_section WHERE uuid = 's-7'")
        }
        screen.click("Select an incident")
        screen.waitFor("the incident search") { screen.has("Broken gate") }
        screen.click("Broken gate")
        // The widget shows the pick: its uuid, then its name once loaded.
        screen.waitFor("the picked incident on the page") { screen.has("Related incident") && (screen.has("Broken gate") || screen.has("i-1")) }
        screen.waitFor("the stored pick") { count("SELECT COUNT(*) FROM form_page_report_value WHERE value = 'i-1'") == 1 }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun aSignatureIsDrawnSavedAndStored() {
        openAFormPage {
            // The signature widget is required and placed first.
            sql("INSERT INTO form_widget (pageId, sectionId, title, uuid, creationType, `order`, required, type) SELECT pageId, id, 'Signed off', 'w-sig', 'SERVER', -1, 1, 'SIGNATURE_WIDGET' FROM form_section WHERE uuid = 's-7'")
        }
        screen.click("Sign")
        screen.waitFor("the signature pad") { screen.has("Clear") }
        // A stroke drawn across the pad, as a finger does.
        scenario.onActivity {
            // The pad sits in the latest dialog, not in the activity's own views.
            val pad = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(net.cylerel.app.R.id.signature_pad)
            // One stroke: down at x 10, moves to 60 and 120, up at 150, with y = x / 2 each time.
            listOf(android.view.MotionEvent.ACTION_DOWN to 10f, android.view.MotionEvent.ACTION_MOVE to 60f, android.view.MotionEvent.ACTION_MOVE to 120f, android.view.MotionEvent.ACTION_UP to 150f)
                .forEach { (action, x) -> pad!!.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, x / 2, 0)) }
        }
        screen.click("Save")
        // The saved signature is stored as a path under signatures ending in .png.
        screen.waitFor("the stored signature") { count("SELECT COUNT(*) FROM form_page_report_value WHERE value LIKE '%/signatures/%.png'") == 1 }
        screen.waitFor("the signed widget") { screen.has("Sign again") }
        // The widget shows the saved file through the image loader (Glide decodes it into the widget's image view).
        screen.waitFor("the signature's image") { signatureImage() is android.graphics.drawable.BitmapDrawable }
    }

    /** What the signature widget's image view shows. */
    private fun signatureImage(): android.graphics.drawable.Drawable? {
        // onActivity runs the block on the main thread and returns only when it is done, so the
        // captured drawable is set before it is returned.
        var drawable: android.graphics.drawable.Drawable? = null
        scenario.onActivity { activity ->
            fun find(v: android.view.View): net.cylerel.app.forms.widgets.SignatureWidgetItem? = v as? net.cylerel.app.forms.widgets.SignatureWidgetItem
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // The first SignatureWidgetItem, depth-first, from the window's root; the image is its
            // first direct ImageView child. Either missing yields null.
            val widget = find(activity.window.decorView)
            drawable = widget?.let { w -> (0 until w.childCount).map(w::getChildAt).filterIsInstance<android.widget.ImageView>().firstOrNull()?.drawable }
        }
        return drawable
    }

    /** The stored value of widget [uuid] on the open page's report. */
    private fun stored(uuid: String): String? =
        GlobalContext.get().get<DatabaseHolder>().database!!.query("SELECT value FROM form_page_report_value WHERE uuid = ?", arrayOf(uuid)).use { if (it.moveToFirst()) it.getString(0) else null }

    /** Taps the view showing [text] as a finger does (down, then up). */
    private fun tap(text: String) = scenario.onActivity { activity ->
        fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Matches a TextView by exact text and throws if none shows it.
        val view = find(activity.window.decorView)!!
        // A down then an up at (1, 1), so the view handles them as touches rather than as
        // performClick.
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
    }

    /** Presses the positive button of the picker dialog last shown. */
    private fun confirmDialog() {
        // The latest dialog must be an AlertDialog; its positive button accepts the picker's
        // current value.
        scenario.onActivity { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
        screen.idle()
    }

    @Test
    @Config(qualifiers = "h3000dp") // every widget laid out
    fun theOtherWidgetKindsAreDrawnAndSaved() {
        // User serverId 42 is the one the user drop-down must store.
        sql("INSERT INTO user (uuid, serverId, firstName, lastName, status) VALUES ('u-42', 42, 'Anna', 'Smith', 'ACTIVE')")
        // Ten widgets with uuids k-0 to k-9 and orders -20 to -11, all before the default widgets.
        val kinds = listOf("Visit date" to "DATE_WIDGET", "Visit time" to "TIME_WIDGET", "Weather" to "RADIO_BUTTON_WIDGET", "Shift" to "DROP_DOWN_WIDGET",
            "Gate check" to "PASS_FAIL_WIDGET", "Tidiness" to "RATING_WIDGET", "Noise" to "SLIDER_WIDGET", "Escort" to "USERS_DROP_DOWN_WIDGET", "Photos" to "PHOTO_WIDGET", "Part two" to "TITLE_WIDGET")
        openAFormPage {
            kinds.forEachIndexed { i, (title, type) ->
                sql("INSERT INTO form_widget (pageId, sectionId, title, uuid, creationType, `order`, required, type) SELECT pageId, id, ?, ?, 'SERVER', ?, 0, ? FROM form_section WHERE uuid = 's-7'", title, "k-$i", i - 20, type)
            }
            // Items are attached by widget uuid with order 0 to 3: weather k-2 Sunny, shift k-3
            // Night shift, and k-4 Pass and Fail.
            listOf(Triple("k-2", "Sunny", "o-sun"), Triple("k-3", "Night shift", "o-night"), Triple("k-4", "Pass", "o-pass"), Triple("k-4", "Fail", "o-fail")).forEachIndexed { order, (widget, title, uuid) ->
                sql("INSERT INTO form_widget_item (widgetId, title, uuid, creationType, `order`) SELECT id, ?, ?, 'SERVER', ? FROM form_widget WHERE uuid = ?", title, uuid, order, widget)
            }
        }
        // The last kind in the list is left out of the title check.
        screen.waitFor("every kind drawn") { kinds.dropLast(1).all { screen.has(it.first) } && screen.has("Pick a date") && screen.has("Pick a time") && screen.has("Sunny") && screen.has("Night shift") }
        // The rating and the slider start at their lowest value, stored as the page's answer.
        screen.waitFor("the starting values stored") { stored("k-5") == "0" && stored("k-6") == "0" }
        tap("Sunny")
        tap("Night shift")
        screen.click("Pass")
        screen.click("Pick a date")
        confirmDialog()
        screen.click("Pick a time")
        confirmDialog()
        // Radio and drop-down store the picked item's uuid, and pass/fail contains o-pass. The
        // date holds two '/' and the time a ':'.
        screen.waitFor("the picks stored") { stored("k-2") == "o-sun" && stored("k-3") == "o-night" && stored("k-4")?.contains("o-pass") == true && stored("k-0")?.count { it == '/' } == 2 && stored("k-1")?.contains(":") == true }
        // The user drop-down picks a user in the user search.
        screen.click("Select a user")
        screen.waitFor("the users") { screen.has("Anna Smith") }
        screen.click("Anna Smith")
        screen.waitFor("the picked user stored") { stored("k-7") == "42" }
        // The media widget takes a photo with the camera.
        org.robolectric.Shadows.shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.click("Take a photo")
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo taken") { screen.has("Done") }
        screen.click("Done")
        screen.waitFor("the photo stored") { stored("k-8")?.isNotBlank() == true && screen.has("Photos") }
    }

    /** A slider from 50 to 100 in steps of 10 snaps a drag to its steps and stores that value. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun aSliderSnapsToItsSteps() {
        openAFormPage {
            // min 50, max 100, step 10.
            sql("INSERT INTO form_widget (pageId, sectionId, title, uuid, creationType, `order`, required, type, min, max, step) SELECT pageId, id, 'Noise', 'w-slider', 'SERVER', -1, 0, 'SLIDER_WIDGET', 50, 100, 10 FROM form_section WHERE uuid = 's-7'")
        }
        screen.waitFor("the slider at its lowest value") { screen.has("Noise") && stored("w-slider") == "50" }
        // Dragged to 73, the bar settles on the nearest step.
        scenario.onActivity { activity ->
            fun find(v: android.view.View): com.warkiz.widget.IndicatorSeekBar? = v as? com.warkiz.widget.IndicatorSeekBar
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // 73 is 3 above 70 and 7 below 80, so the nearest step, 70, is expected to be stored.
            find(activity.window.decorView)!!.setProgress(73f)
        }
        screen.waitFor("the stored step") { stored("w-slider") == "70" }
    }

    @Test
    fun aTextAnswerIsShownTranslated() {
        // The translation flag lives in the client's shared flag map, which close() clears.
        com.launchdarkly.sdk.android.LDClient.flags["translation"] = true
        val french = "Il y a une fuite d'eau importante au deuxième niveau du parking souterrain"
        completedForm(7, "Safety walk", "Walk checklist", "UNSCHEDULED")
        sql("INSERT INTO form_section (pageId, title, uuid, creationType, `order`, collapsible) SELECT id, 'Checks', 's-7', 'SERVER', 1, 0 FROM form_page WHERE uuid = 'page-7-1'")
        sql("INSERT INTO form_widget (pageId, sectionId, title, uuid, creationType, `order`, required, type) SELECT pageId, id, 'Notes', 'w-0', 'SERVER', 0, 0, 'TEXT_WIDGET' FROM form_section WHERE uuid = 's-7'")
        // A report shared with the user holds a French answer, whose English translation the app has.
        sql("INSERT INTO form_page_report (formReportId, monitorId, formId, pageId, userId, cancel, creationType, eventUuid, createdDate) SELECT 0, 7, 7, id, 42, 0, 'CLIENT', 'shared-1', 0 FROM form_page WHERE uuid = 'page-7-1'")
        sql("INSERT INTO form_page_report_value (serverId, monitorId, creationType, formPageReportId, type, uuid, value, contentUrls) SELECT 0, 7, 'CLIENT', id, 'TEXT_WIDGET', 'w-0', ?, '[]' FROM form_page_report WHERE eventUuid = 'shared-1'", french)
        // The source language is what the app's language identifier returns for this text, and the
        // target is the app's locales, or "en" when none are set.
        val source = com.google.mlkit.nl.languageid.LanguageIdentification.getClient().identifyLanguage(french).result
        val target = androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags().ifBlank { "en" }
        // A COMPLETE translation row keyed by the text itself, whose translatedText is what the
        // page must show.
        sql("INSERT INTO translation (uuid, status, sourceLanguage, targetLanguage, text, translatedText, lastRequestDate, retryCount) VALUES (?, 'COMPLETE', ?, ?, ?, 'Leak on level 2', 0, 0)", french, source, target, french)
        // Checks that TranslationManager finds the row before the screen is involved.
        assertTrue(runBlocking { GlobalContext.get().get<app.core.translation.TranslationManager>().translate(french) }.isTranslated)
        val pageId = count("SELECT id FROM form_page WHERE uuid = 'page-7-1'").toLong()
        // The shared form's notification opens the page of that report.
        scenario.close()
        // The notification extras name form 7, monitor 7, the page and the report's eventUuid, so
        // the activity opens that report's page.
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java).putExtra("MONITOR_FORM_NOTIFICATION", true)
            .putExtra("FORM_ID", 7L).putExtra("MONITOR_ID", 7L).putExtra("FORM_PAGE_ID", pageId).putExtra("EVENT_UUID", "shared-1"))
        screen = AppScreen(scenario)
        screen.waitFor("the translated answer") { screen.has("Notes") && "Leak on level 2" in screen.texts() }
        // The answer stays stored as written.
        assertEquals(french, stored("w-0"))
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun aPhotoTakenOnAFormPageIsAddedOnceAndOpensInTheViewer() {
        openAFormPage {
            sql("INSERT INTO form_widget (pageId, sectionId, title, uuid, creationType, `order`, required, type) SELECT pageId, id, 'Photos', 'w-photo', 'SERVER', -1, 0, 'PHOTO_WIDGET' FROM form_section WHERE uuid = 's-7'")
        }
        org.robolectric.Shadows.shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.click("Take a photo")
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo taken") { screen.has("Done") }
        screen.click("Done")
        // The widget lists the photo (its file's name), once, as the page keeps showing.
        screen.waitFor("the photo on the page") { screen.texts().any { it.endsWith(".jpg") } }
        // Several idle passes let the page recompose before counting, so a duplicate added late
        // would be caught.
        repeat(10) { screen.idle() }
        assertEquals(1, screen.texts().count { it.endsWith(".jpg") })
        // A tap on the photo opens the media viewer on the widget's photos; back is the page again.
        screen.click(screen.texts().first { it.endsWith(".jpg") })
        // The viewer covers the page, so the widget's title must be gone.
        screen.waitFor("the viewer") { screen.has("1 of 1") && !screen.has("Photos") }
        screen.click("Back")
        screen.waitFor("the page again") { screen.has("Photos") }
    }

    @Test
    fun aFormStructureIsStored() = runBlocking {
        // As the configuration sync stores a form: the form, a page, its section, a widget with items, content and conditionals.
        val forms = GlobalContext.get().get<FormDao>()
        // Inserted through FormDao, as the configuration sync does: form 9, then a page whose
        // returned id links the section, widget, items and conditionals.
        forms.insertForm(FormEntity(9, "Fire check", "form-9", SERVER, null, listOf(1L), ActivityStatus.ACTIVE, 1, null))
        val page = forms.insertPage(FormPageEntity(0, 9, "Exits", "page-9", SERVER, true, false, 1))
        val section = forms.insertSection(FormSectionEntity(0, page, "Doors", "section-9", SERVER, 1, false))
        val widget = forms.insertWidget(FormWidgetEntity(0, page, section, "Door shut", null, "widget-9", SERVER, 1, null, null, null, true, FormWidgetType.TICK_BOX_WIDGET, false, false, null))
        val items = listOf(1L to "Yes", 2L to "No").map { FormWidgetItemEntity(it.first, widget, it.second, null, null, SERVER, null, false, FormWidgetAlertType.NONE, null) }
        assertEquals(2, forms.insertWidgetItems(ArrayList(items)).size)
        val shown = FormConditionalEntity(1, widget, section, null, SERVER, "widget-9", "Yes", FormConditionalType.EQUAL)
        forms.insertFormConditional(shown)
        // copy keeps the conditional's widget, section and type but gives it id 2 and value "No".
        assertEquals(1, forms.insertConditionals(arrayListOf(shown.copy(id = 2, value = "No"))).size)
        // Takes the first value of each content enum.
        forms.insertWidgetContent(FormWidgetContentEntity(widgetId = widget, serverId = 3, contentItemType = ContentItemType.values()[0], fullUrl = "f.png", mimeType = "image/png", contentStatus = ContentStatus.values()[0], creationType = SERVER))
        assertEquals("Exits", forms.findPageById(page)?.title)
        // Joins the counts and the form name into one string: 2 items, 2 conditionals and 1
        // content, then the name, giving "221Fire check".
        val counts = GlobalContext.get().get<DatabaseHolder>().database!!.query("SELECT (SELECT COUNT(*) FROM form_widget_item) || (SELECT COUNT(*) FROM form_conditional) || (SELECT COUNT(*) FROM form_widget_content) || (SELECT name FROM form)", null)
        assertEquals("221Fire check", counts.use { it.moveToFirst(); it.getString(0) })
    }
}
