/*
 * Runs the home tab of the app end to end under Robolectric. Each test launches MainActivity and
 * either seeds the local database with raw SQL or sets feature flags, then drives and reads the
 * screen through AppScreen. Setup stores an access token, clears any pending deep link and grants
 * location before the first launch. Teardown clears the flags and the deep link again, because
 * both live in global objects that outlive one test. A test that changes data or flags closes the
 * scenario, launches a new one and rebuilds screen, because an AppScreen is bound to one scenario.
 * Moving between the pager's pages goes through clickTab, which taps tab semantics nodes in the
 * activity's first Compose root.
 */
package net.cylerel.app.home

import android.content.Context
import android.content.Intent
import android.Manifest
import android.location.Location
import com.launchdarkly.sdk.android.LDClient
import org.junit.Assert.assertEquals
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import net.cylerel.app.incidents.AppScreen
import net.cylerel.app.incidents.rows
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home tab's screen, in the running app: its pages show what the local store holds. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the feed page shows its cards and the rows under them at once.
@Config(qualifiers = "h1600dp")
class HomeTest {

    /**
     * The application context serves as the Intent source for every launch, as the permission
     * grant target and as the source of the location and notification system services.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This holds the activity currently running. Tests reassign it on each relaunch, and teardown
     * closes whichever one is current.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * This always wraps the current scenario. Each line that relaunches must create a new
     * AppScreen right after it, or later lookups would go to a closed activity.
     */
    private lateinit var screen: AppScreen

    /**
     * This runs before every test, so each test starts on a launched, idle MainActivity with a
     * stored token.
     */
    @Before
    fun signIn() {
        // The token is written through Koin's AppPreferences before the launch, so the activity
        // starts as signed in.
        GlobalContext.get().get<AppPreferences>().setAccessToken("access-token")
        // Dispatching None means no deep link from an earlier test steers this launch.
        GlobalDeepLinkController.dispatch(DeepLink.None)
        // Both location permissions are granted up front. The monitoring demo test relies on this,
        // since it expects Bluetooth to be the next permission asked for.
        shadowOf(context as android.app.Application).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        // idle lets the first frames and layout passes run before any test looks at the screen.
        screen.idle()
    }

    @After
    fun close() {
        // LDClient.flags is a shared map, so a flag set by one test would otherwise still be read
        // by the next launch.
        LDClient.flags.clear()
        scenario.close()
        // CreateIncident is dispatched by the first test. Resetting to None keeps it from reaching
        // the next test's activity.
        GlobalDeepLinkController.dispatch(DeepLink.None)
    }

    @Test
    fun homeShowsTheReportedIncidentAndOpensIt() {
        // A GPS fix is given to the shadow LocationManager before the report screen opens, so the
        // report has a location.
        val service = context.getSystemService(android.location.LocationManager::class.java)
        shadowOf(service).simulateLocation(Location("gps").apply { latitude = 52.37; longitude = 4.89 })
        // The deep link is dispatched while the activity runs, and the wait below confirms it
        // opened the report screen.
        GlobalDeepLinkController.dispatch(DeepLink.CreateIncident)
        screen.waitFor("the report screen") { screen.has("Report an incident") }
        screen.type("Description", "Broken gate")
        screen.click("Create")
        // rows queries the store directly, so this waits for the saved incident row rather than
        // for anything on screen.
        screen.waitFor("the incident stored") { rows("SELECT * FROM incident").isNotEmpty() }
        // The app is opened again: the home tab shows its root, the home screen.
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        // The report screen's title going away shows that the relaunch did not reopen the form.
        screen.waitFor("the home screen") { !screen.has("Report an incident") }
        // The work page lists it among the open incidents, and so does the feed page.
        clickTab(1)
        screen.waitFor("the incident on the work page") { screen.has("Broken gate") }
        clickTab(2)
        screen.waitFor("the incident in the feed") { screen.has("Broken gate") }
        // A row opens the incident's summary.
        screen.click("Broken gate")
        // Both texts must show: Timeline marks the summary screen, and the name shows it is this
        // incident's summary.
        screen.waitFor("the incident's summary") { screen.has("Timeline") && screen.has("Broken gate") }
    }

    @Test
    fun monitoringDemoAsksForThePermissionsItNeeds() {
        // The demo's flag is on for the project: the home page shows the monitoring screen.
        LDClient.flags["foreground-service-demo"] = true
        // The flag is set after setup's launch, so a new launch is needed for the home page to
        // read it.
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        screen.waitFor("the permissions rationale") { screen.has("Continue") }
        screen.click("Continue")
        screen.waitFor("the permissions dialog") { screen.has("Permission Required") }
        // After OK, idle lets the permission request be issued before the shadow activity is
        // inspected.
        screen.click("OK")
        screen.idle()
        // Location is granted already: the app asks for nearby Bluetooth devices.
        scenario.onActivity { assertEquals(Manifest.permission.BLUETOOTH_SCAN, shadowOf(it).lastRequestedPermission.requestedPermissions[0]) }
    }

    @Test
    fun searchFromTheHomeTabFindsAStoredGroup() {
        // Group 7 is written straight into the store's SQLite database. The empty strings fill the
        // list columns that the insert must supply.
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
            "INSERT INTO `group` (id, creationType, nodeId, name, status, permissionIds, users, categories, accountIds, fromConfig, fromIncidentData) " +
                "VALUES (7, 'SERVER', 0, 'Night shift', 'ACTIVE', '', '', '', '', 0, 0)")
        // The top bar's search icon (its description) opens the search screen.
        scenario.onActivity { activity ->
            val root = firstComposeRoot(activity.window.decorView as ViewGroup)!!
            // This is a depth-first search for the first node whose content description contains
            // "Search". The unmerged tree is searched, so the icon's own node is found.
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Search") == true) n
                else n.children.firstNotNullOfOrNull { find(it) }
            var node = find(root.semanticsOwner.unmergedRootSemanticsNode)
            // This climbs to the nearest ancestor that has a click action. If there is no match or
            // no clickable ancestor, the non-null assertion throws.
            while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            // The click action is invoked inside onActivity, so it runs on the main thread like a
            // real tap.
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        screen.idle()
        screen.type("Search", "night")
        // The lowercase query "night" is expected to match the group named "Night shift".
        screen.waitFor("the group among the hits") { screen.has("Night shift") }
        // The hits lead on to the groups' own list, with the query typed.
        screen.click("See all groups")
        // "See all groups" going away shows that the screen moved on, and the group's name must
        // still be listed there.
        screen.waitFor("the group list with the group") { !screen.has("See all groups") && screen.has("Night shift") }
    }

    @Test
    fun aSensorScanInTheFeedIsATaskRowThatOpensItsTask() {
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        // Sensor 5 is the server id that scanOfTask's monitor, period and scan refer to. Its name
        // is the text the row and the details show.
        db.execSQL("INSERT INTO sensor (uuid, creationType, serverId, nodeId, type, status, onSiteAccessPoint, locationIds, name) " +
            "VALUES ('s5', 'SERVER', 5, 0, 'DEFAULT', 'ACTIVE', 0, '[]', 'North gate tag')")
        // User 3 is an arbitrary scanning user. The feed row is expected to show the task name
        // with the sensor's name.
        scanOfTask(db, userId = 3)
        // The app is opened again: the feed page (past the work page) shows the scan as a task row.
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        screen.waitFor("the home screen") { screen.has("You") }
        clickTab(1)
        clickTab(2)
        // Both texts are required, so that the row is known to be the scan's task row and not some
        // other mention of the task.
        screen.waitFor("the scan's task row") { screen.has("Morning round") && screen.has("Scanned at sensor North gate tag") }
        // A tap opens the sensor task's details, with the scanned sensor.
        screen.click("Morning round")
        screen.waitFor("the task's details") { screen.has("North gate tag") }
    }

    @Test
    fun theFeedsDeviceIssueRowOpensTheDeviceIssues() {
        // Notifications are turned off in the shadow NotificationManager before the relaunch. The
        // feed is then expected to show the device issue row.
        shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        screen.waitFor("the home screen") { screen.has("You") }
        clickTab(1)
        clickTab(2)
        screen.waitFor("the device issue row") { screen.has("Some device settings need your attention") }
        screen.click("Some device settings need your attention")
        // "Battery optimisation" is the text that marks the device issues screen.
        screen.waitFor("the device issues") { screen.has("Battery optimisation") }
    }

    @Test
    fun anOnlineUsersCardOpensTheirProfileWithTheirTimeline() {
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        // Anna Smith has server id 42. The online status row and the scan below both refer to that
        // id, and groupIds names group 7.
        db.execSQL("INSERT INTO user (uuid, creationType, serverId, firstName, lastName, jobTitle, status, groupIds) VALUES ('u-42', 'SERVER', 42, 'Anna', 'Smith', 'Guard', 'ACTIVE', '[7]')")
        db.execSQL("INSERT INTO `group` (id, creationType, nodeId, name, status, permissionIds, users, categories, accountIds, fromConfig, fromIncidentData) " +
            "VALUES (7, 'SERVER', 0, 'Night shift', 'ACTIVE', '', '', '', '', 0, 0)")
        // The join row links user 42 to group 7, whose name the profile head is expected to show.
        db.execSQL("INSERT INTO user_to_group (groupId, userId) VALUES (7, 42)")
        // Status '1' for user 42 is what the card strip is expected to list as online.
        db.execSQL("INSERT INTO user_online_status (userId, status, date) VALUES (42, '1', 0)")
        // INSERT OR REPLACE keeps this from failing if a row with the same key already exists. The
        // administrator authority is granted to the signed-in session.
        db.execSQL("INSERT OR REPLACE INTO token_authority (authority) VALUES ('ROLE_ADMINISTRATORS')")
        // The scan is made by user 42, so it appears on Anna's timeline, dated now, under "Today".
        scanOfTask(db, userId = 42)
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        // The user's card in the home screen's strip opens the user's profile: the head, then the timeline.
        screen.waitFor("the online user's card") { screen.has("Anna S") }
        screen.click("Anna S")
        screen.waitFor("the profile's head") { screen.has("Anna Smith") && screen.has("Guard") && screen.has("Night shift") }
        screen.waitFor("the scan on the timeline") { screen.has("Morning round") && screen.has("Today") }
        // The scan's entry opens its task's details (by its period): the sensor task, with the scanned sensor.
        db.execSQL("INSERT INTO sensor (uuid, creationType, serverId, nodeId, type, status, onSiteAccessPoint, locationIds, name) " +
            "VALUES ('s5', 'SERVER', 5, 0, 'DEFAULT', 'ACTIVE', 0, '[]', 'North gate tag')")
        // Activity 1 of monitor 1 carries sensorId 5. It is inserted only after the profile is
        // shown, before the timeline entry is clicked.
        db.execSQL("INSERT INTO monitor_activity (monitorId, id, complete, creationType, type, strategy, formId, formReportId, proofSensorId, " +
            "sensorId, status, cancel, supportDynamicPeriod) VALUES (1, 1, 0, 'SERVER', 'SENSOR_MONITOR_HISTORY_ACTIVITY', " +
            "'BY_ASSIGNED_SENSORS', 0, 0, 0, 5, 'NONE', 0, 0)")
        screen.click("Morning round")
        // The absence of "Anna Smith" proves the details replaced the profile rather than being
        // drawn beside it.
        screen.waitFor("the task's details") { screen.has("North gate tag") && !screen.has("Anna Smith") }
    }

    @Test
    fun theSmartTasksEntryOpensTheTaskList() {
        // The flag is set after setup's launch, so the relaunch below is needed for the home
        // screen to read it.
        LDClient.flags["smart-tasks"] = true
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        screen.waitFor("the smart tasks entry") { screen.has("Smart tasks") }
        screen.click("Smart tasks")
        // The Open and Closed texts mark the list, and the entry's own text must be gone.
        screen.waitFor("the task list") { screen.has("Open") && screen.has("Closed") && !screen.has("Smart tasks") }
    }

    @Test
    fun theProfilesTopBarOffersAPostToTheUser() {
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        // Ben Gray has id 43 and group 8. This mirrors the Anna setup without a scan, so the
        // profile has no timeline entry.
        db.execSQL("INSERT INTO user (uuid, creationType, serverId, firstName, lastName, jobTitle, status, groupIds) VALUES ('u-43', 'SERVER', 43, 'Ben', 'Gray', 'Guard', 'ACTIVE', '[8]')")
        db.execSQL("INSERT INTO `group` (id, creationType, nodeId, name, status, permissionIds, users, categories, accountIds, fromConfig, fromIncidentData) " +
            "VALUES (8, 'SERVER', 0, 'Day shift', 'ACTIVE', '', '', '', '', 0, 0)")
        db.execSQL("INSERT INTO user_to_group (groupId, userId) VALUES (8, 43)")
        db.execSQL("INSERT INTO user_online_status (userId, status, date) VALUES (43, '1', 0)")
        db.execSQL("INSERT OR REPLACE INTO token_authority (authority) VALUES ('ROLE_ADMINISTRATORS')")
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        screen.waitFor("the online user's card") { screen.has("Ben G") }
        screen.click("Ben G")
        screen.waitFor("the profile") { screen.has("Ben Gray") }
        // After the back arrow, the actions row's first icon (UserProfileTopBarContent) opens the post form for this user.
        screen.clickIcon(1)
        screen.waitFor("the post form") { screen.has("What do you want to share?") }
    }

    @Test
    fun theFeedsCardsShowTheNextTaskTheOpenTasksAndTheIncidentsToReview() {
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        db.execSQL("INSERT INTO sensor (uuid, creationType, serverId, nodeId, type, status, onSiteAccessPoint, locationIds, name) " +
            "VALUES ('s5', 'SERVER', 5, 0, 'DEFAULT', 'ACTIVE', 0, '[]', 'North gate tag')")
        // runningTask needs sensor 5 above for the details screen to show "North gate tag".
        runningTask(db)
        // This makes incidents i0, i1 and i2 (server ids 0 to 2, named Gate 0 to 2), each with one
        // history entry of type OPEN, CLOSE or DETAILS in that order.
        listOf("OPEN", "CLOSE", "DETAILS").forEachIndexed { i, type ->
            db.execSQL("INSERT INTO incident (uuid, serverId, creationType, name, userId, priority, status, categoryIds, source, hasVideo, hasImage) " +
                "VALUES ('i$i', $i, 'SERVER', 'Gate $i', 9, 'NONE', 'OPEN', '[]', 'NONE', 0, 0)")
            // clientDate is bound as an argument, so each entry is dated at insert time.
            db.execSQL("INSERT INTO incident_history (clientDate, incidentUuid, userId, type, priority) VALUES (?, 'i$i', 9, '$type', 'NONE')",
                arrayOf(System.currentTimeMillis()))
        }
        openFeed()
        // "3" is expected to be the count of the three incidents, and "Opened" a label of the
        // card.
        screen.waitFor("the incidents to review") { screen.has("Incidents to review") && screen.has("3") && screen.has("Opened") }
        var axis = emptyList<Float>()
        scenario.onActivity { activity ->
            fun find(v: View): com.github.mikephil.charting.charts.BarChart? = v as? com.github.mikephil.charting.charts.BarChart
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // This finds the IncidentsToReviewItem view, so the chart is searched only inside that
            // card and not in any other chart on screen.
            fun card(v: View): View? = v as? net.cylerel.app.home.feed.IncidentsToReviewItem
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { card(g.getChildAt(it)) } }
            // The left axis's minimum and maximum are read on the main thread and copied out to
            // axis for the assertion.
            axis = find(card(activity.window.decorView)!!)!!.axisLeft.let { listOf(it.axisMinimum, it.axisMaximum) }
        }
        // The counts are stacked in one bar, whose axis reaches their total.
        assertEquals(listOf(0f, 3f), axis)
        // With scans deleted and done set to 0, the one task has not reached its goal, which is
        // expected to read "0/1".
        screen.waitFor("the open tasks") { screen.has("Open tasks") && screen.has("0/1 reached their goal") }
        // The period ends 7_260_000 ms after insert, which is 121 minutes. That leaves it above
        // two hours while the screen loads, so "2 hours left" is expected.
        screen.waitFor("the next task") { screen.has("Next task") && screen.has("Morning round") && screen.has("2 hours left") }
        screen.click("Morning round")
        screen.waitFor("the task's details") { screen.has("North gate tag") }
    }

    @Test
    fun anIncidentRowsPhotoOpensTheIncidentsMediaAtIt() {
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        incidentEntry(db)
        // An earlier entry's photo comes first in the incident's media; the row shows its latest entry's.
        db.execSQL("INSERT INTO incident_history (id, clientDate, incidentUuid, userId, type, priority) VALUES (4, ?, 'i-1', 9, 'OPEN', 'NONE')",
            arrayOf(System.currentTimeMillis() - 3_600_000))
        // Content row 6 belongs to entry 4 and row 7 to entry 5. Each gets an incident_content row
        // with a JPEG URL.
        listOf(6 to 4, 7 to 5).forEach { (id, entry) ->
            db.execSQL("INSERT INTO incident_history_content (id, uuid, localIncidentHistoryId, captured) VALUES ($id, 'hc-$id', $entry, 'NONE')")
            db.execSQL("INSERT INTO incident_content (localIncidentHistoryContentId, fullUrl, mimeType, contentItemType, contentStatus, creationType) " +
                "VALUES ($id, 'http://localhost/content/$id', 'image/jpeg', 'ORIGINAL', 'NONE', 'SERVER')")
        }
        openFeed()
        // Only one photo label may show, which proves the row shows entry 5's photo alone.
        screen.waitFor("the row's photo") { screen.has("Broken fence") && screen.has("Photo 1") && !screen.has("Photo 2") }
        screen.click("Photo 1")
        // "2 / 2" means the viewer opened at the second item, entry 5's photo, not at the first.
        screen.waitFor("the incident's media at that photo") { screen.has("2 / 2") && !screen.has("Broken fence") }
    }

    @Test
    fun anIncidentRowsFormReportOpensTheReport() {
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        incidentEntry(db)
        // Entry 5 is linked to form report 70 through eventUuid 'ev-1'. The form name is the text
        // the row shows.
        db.execSQL("INSERT INTO incident_history_form (eventUuid, localIncidentHistoryId, action, formName, formReportId) VALUES ('ev-1', 5, 'ADD', 'Walk checklist', 70)")
        // The report is of the task "Morning round" (form 7, period 10), whose form has two pages.
        scanOfTask(db, userId = 3)
        // Two pages are added for form 7, the form that scanOfTask's monitor names.
        listOf(1, 2).forEach { db.execSQL("INSERT INTO form_page (formId, title, uuid, creationType, required, multipleFilling) VALUES (7, 'Page $it', 'page-$it', 'SERVER', 0, 0)") }
        // The report row ties report 70 to monitor 1, form 7 and period 10, with the same
        // eventUuid as the history form row.
        db.execSQL("INSERT INTO form_page_report (formReportId, monitorId, formId, periodId, userId, cancel, creationType, eventUuid, clientDate) " +
            "VALUES (70, 1, 7, 10, 9, 0, 'SERVER', 'ev-1', ?)", arrayOf(System.currentTimeMillis()))
        openFeed()
        screen.waitFor("the row's form report") { screen.has("Broken fence") && screen.has("Walk checklist") }
        screen.click("Walk checklist")
        // Both page titles must show, and the incident's name must be gone.
        screen.waitFor("the report's pages") { screen.has("Page 1") && screen.has("Page 2") && !screen.has("Broken fence") }
    }

    /** The open incident "Broken fence" with its entry 5 of now. */
    private fun incidentEntry(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        // The incident's status is 'OPENED' and hasImage is 1. Tests using it look for its name on
        // the feed page.
        db.execSQL("INSERT INTO incident (uuid, serverId, creationType, name, userId, priority, status, categoryIds, source, hasVideo, hasImage) " +
            "VALUES ('i-1', 1, 'SERVER', 'Broken fence', 9, 'NONE', 'OPENED', '[]', 'NONE', 0, 1)")
        // Entry 5's id is fixed, because the content and form rows in the tests refer to it by
        // that number.
        db.execSQL("INSERT INTO incident_history (id, clientDate, incidentUuid, userId, type, priority) VALUES (5, ?, 'i-1', 9, 'OPEN', 'NONE')",
            arrayOf(System.currentTimeMillis()))
    }

    /** Opens the app again on the home screen's feed page (past the work page). */
    private fun openFeed() {
        // The rows written by the test exist before this launch, so the new activity composes the
        // home screen with them.
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        // "You" is the text the tests wait on to know the home screen is up.
        screen.waitFor("the home screen") { screen.has("You") }
        // The pager is moved one page at a time: work first, then feed.
        clickTab(1)
        clickTab(2)
    }

    /** The sensor task "Morning round" (monitor 1, period 10, sensor 5), its period ending in two hours. */
    private fun runningTask(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        // This reuses the monitor and period from scanOfTask, then removes the scan so nothing has
        // been done yet.
        scanOfTask(db, userId = 3)
        db.execSQL("DELETE FROM monitor_activity_scan")
        // With no WHERE clause, every period row is updated. Only period 10 exists here, so its
        // done count becomes 0 and its end moves to now plus 121 minutes.
        db.execSQL("UPDATE monitor_activity_period SET done = 0, endDate = ?", arrayOf(System.currentTimeMillis() + 7_260_000))
        // Activity 1 ties monitor 1 to sensor 5, which the task details show as "North gate tag".
        db.execSQL("INSERT INTO monitor_activity (monitorId, id, complete, creationType, type, strategy, formId, formReportId, proofSensorId, " +
            "sensorId, status, cancel, supportDynamicPeriod) VALUES (1, 1, 0, 'SERVER', 'SENSOR_MONITOR_HISTORY_ACTIVITY', " +
            "'BY_ASSIGNED_SENSORS', 0, 0, 0, 5, 'NONE', 0, 0)")
    }

    /** The sensor task "Morning round" (monitor 1, period 10) with sensor 5 scanned today by [userId]. */
    private fun scanOfTask(db: androidx.sqlite.db.SupportSQLiteDatabase, userId: Int) {
        // Monitor 1 points at form 7 and sensor list [5]. It is active with the
        // BY_ASSIGNED_SENSORS strategy.
        db.execSQL("INSERT INTO monitor (id, creationType, nodeId, formId, name, repeatPeriodType, frequencyTimeType, type, alwaysActive, " +
            "weekDays, accountIds, sensorIds, pins, notificationCriteria, optional, groupIds, userIds, monitorStatus, neverStop, " +
            "nextRunStatus, repeat, status, windows, strategy, supportDynamicPeriod, zoneAccountIds, categoryIds) VALUES " +
            "(1, 'SERVER', 0, 7, 'Morning round', 'NONE', 'NONE', 'SENSOR_MONITOR', 0, '[]', '[]', '[5]', '[]', '[]', 0, '[]', '[]', " +
            "'NONE', 0, 'NONE', 'NONE', 'ACTIVE', 0, 'BY_ASSIGNED_SENSORS', 0, '[]', '[]')")
        // Period 10 is RUNNING, expects 1 scan and counts 1 done, with sensor 5 both assigned and
        // scanned.
        db.execSQL("INSERT INTO monitor_activity_period (id, monitorId, identifier, creationType, status, periodComplete, " +
            "scheduleComplete, expected, done, sensorIds, scannedSensorIds, kpiReached, minimumKpi) VALUES " +
            "(10, 1, 'p', 'SERVER', 'RUNNING', 0, 0, 1, 1, '[5]', '[5]', 0, 0)")
        // The scan's user and date are bound as arguments. The date is the insert time, so the
        // scan is dated today.
        db.execSQL("INSERT INTO monitor_activity_scan (serverId, periodId, sensorId, userId, scanId, monitorId, creationType, eventUuid, " +
            "type, numberOfFailures, date) VALUES (1, 10, 5, ?, 1, 1, 'SERVER', 'e1', 'SUCCESS', 0, ?)", arrayOf(userId, System.currentTimeMillis()))
    }

    /** Taps the home pager's tab [index] (home, work, feed): its tab row's icons. */
    private fun clickTab(index: Int) {
        // This must run inside onActivity, because the semantics tree and the click action belong
        // to the main thread.
        scenario.onActivity { activity ->
            val root = (activity.window.decorView as ViewGroup).let { firstComposeRoot(it) }!!
            val tabs = ArrayList<SemanticsNode>()
            fun walk(n: SemanticsNode) {
                // Every node with the Tab role is collected, in depth-first order.
                if (n.config.getOrNull(SemanticsProperties.Role) == Role.Tab) tabs.add(n)
                n.children.forEach { walk(it) }
            }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
            // Only tabs that carry a Selected state are counted before indexing. An index beyond
            // their number throws.
            tabs.filter { it.config.getOrNull(SemanticsProperties.Selected) != null }[index]
                .config[SemanticsActions.OnClick].action!!.invoke()
        }
        // idle lets the pager settle on the new page before the next lookup.
        screen.idle()
    }

    /**
     * This searches depth first for the first Compose root view under view. It looks only at the
     * tree it is given (here the activity's decor view), not at dialog windows.
     */
    private fun firstComposeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        // The first root found anywhere in a child's subtree is returned at once, so later
        // siblings are never searched.
        if (view is ViewGroup) for (i in 0 until view.childCount) firstComposeRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
