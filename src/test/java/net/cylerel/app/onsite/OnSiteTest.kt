/*
 * Checks the on-site feature against the app's real Koin graph and Room database under
 * Robolectric. `put` inserts raw rows, and `seedSite` uses it to build one running period in which
 * one sensor is still on site and one has left. The tests then read that data three ways: straight
 * from `OnSiteTaskFetcher`, through the paged attendance view model, and through `MainActivity`
 * driven by `AppScreen`. Some tests also start a `BackendServer` and point the app's preferences
 * at it so that sync can change what the screens show. `onSummary` seeds the site, opens the
 * period's summary with a deep link, runs the test's steps, and then clears the link.
 */
package net.cylerel.app.onsite

import androidx.activity.compose.setContent
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import net.cylerel.app.incidents.AppScreen
import net.cylerel.app.standin.BackendServer
import app.onsite.OnSiteProgressDomainModel
import app.onsite.OnSiteTaskFetcher
import app.onsite.OnSiteTaskSummary
import app.sync.dao.SyncOperationDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.navigation.NavigationArgs
import onsite.attendance.OnSiteAttendanceViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** On-site, through the app's Koin as CylerelApplication started it. */
@RunWith(RobolectricTestRunner::class)
class OnSiteTest {

    /**
     * Writes one row straight into the app's Room database and skips its DAOs, so a test can lay
     * out exact server-shaped data. Columns left out of the call take their table defaults. The
     * call throws if the database is not open or if the insert breaks a constraint, for example a
     * repeated primary key.
     */
    private fun put(table: String, vararg values: Pair<String, Any?>) {
        // SQLite has no boolean type, so a `true` or `false` is bound as 1 or 0, and every other
        // value is bound as given. For example, `"alwaysActive" to false` binds 0.
        val args = values.map { (_, v) -> if (v is Boolean) (if (v) 1 else 0) else v }.toTypedArray()
        // Backtick-quotes each column name and emits one `?` per value. For example, `put("t", "a"
        // to 1L, "b" to true)` runs ``INSERT INTO `t` (`a`,`b`) VALUES (?,?)`` with arguments [1,
        // 1].
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
            "INSERT INTO `$table` (${values.joinToString(",") { "`${it.first}`" }}) VALUES (${values.joinToString(",") { "?" }})", args)
    }

    /** Site A (monitor 8, period 800): sensor 21 checked in at the Gate and still on site, sensor 22 checked out. */
    private fun seedSite() {
        // Monitor 8 lists sensors 21 and 22 and one zone account, 30, which is the "Gate" row
        // inserted below.
        put("monitor", "id" to 8L, "creationType" to "SERVER", "nodeId" to 1L, "formId" to 0L, "name" to "Site A",
            "repeatPeriodType" to "NONE", "frequencyTimeType" to "NONE", "type" to "ONSITE_MONITOR", "alwaysActive" to false,
            "weekDays" to "[]", "accountIds" to "[]", "sensorIds" to "[21,22]", "pins" to "[]", "notificationCriteria" to "NONE",
            "optional" to false, "groupIds" to "[]", "userIds" to "[]", "monitorStatus" to "NONE", "neverStop" to false,
            "nextRunStatus" to "NONE", "repeat" to "NONE", "status" to "ACTIVE", "windows" to 0, "strategy" to "BY_ASSIGNED_SENSORS",
            "supportDynamicPeriod" to false, "zoneAccountIds" to "[30]", "categoryIds" to "[]")
        // The period's stored counters say 2 expected, 1 on site and 1 off site. These are the
        // figures the summary assertions read back.
        put("monitor_activity_period", "id" to 800L, "monitorId" to 8L, "identifier" to "p-800", "creationType" to "SERVER",
            "startDate" to 1_000L, "endDate" to 9_000L, "status" to "RUNNING", "periodComplete" to 0, "scheduleComplete" to 0,
            "expected" to 2, "done" to 1, "totalSensors" to 2, "onSiteSensors" to 1, "offSiteSensors" to 1, "pendingSensors" to 0,
            "sensorIds" to "[21,22]", "scannedSensorIds" to "[]", "kpiReached" to false, "minimumKpi" to 1)
        // Links monitor 8 to its zone account. This link is what makes "Gate" show up as a zone
        // with its own on/off counts.
        put("monitor_to_zone_account", "monitorId" to 8L, "accountId" to 30L, "accountName" to "Gate")
        // Account 40 ("Team A") is the account both sensors belong to, and account 30 ("Gate") is
        // the zone where the check-ins happen.
        for ((id, name) in listOf(40L to "Team A", 30L to "Gate")) put("account", "id" to id, "nodeId" to 1L, "name" to name, "creationType" to "SERVER", "accountNodeType" to "NONE", "status" to "ACTIVE")
        put("sensor_to_account", "sensorId" to 21L, "accountId" to 40L)
        put("sensor_to_account", "sensorId" to 22L, "accountId" to 40L)
        // Both sensors are attached to period 800, which gives the period its two expected
        // sensors.
        put("monitor_activity_period_to_sensor", "periodId" to 800L, "sensorId" to 21L, "creationType" to "SERVER")
        put("monitor_activity_period_to_sensor", "periodId" to 800L, "sensorId" to 22L, "creationType" to "SERVER")
        // Entry 1 has no endDate and its status is NOT_CLOSED, so sensor 21 counts as still on
        // site.
        put("monitor_activity_onsite_entry", "id" to 1L, "periodId" to 800L, "sensorId" to 21L, "monitorId" to 8L,
            "startDate" to 2_000L, "creationType" to "SERVER", "status" to "NOT_CLOSED")
        // Entry 2 ended at 3,000, after starting at 2,000, so sensor 22 counts as off site.
        put("monitor_activity_onsite_entry", "id" to 2L, "periodId" to 800L, "sensorId" to 22L, "monitorId" to 8L,
            "startDate" to 2_000L, "endDate" to 3_000L, "creationType" to "SERVER", "status" to "CLOSED")
        // Each entry gets a history row at account 30. These rows are where the timeline's "Gate
        // CHECKED_IN" and "Gate … CLOSED" lines come from.
        put("monitor_onsite_history", "id" to 1L, "entryId" to 1L, "periodId" to 800L, "sensorId" to 21L, "userId" to 4L,
            "accountId" to 30L, "monitorId" to 8L, "clientDate" to 2_000L, "creationType" to "SERVER", "status" to "CHECKED_IN")
        put("monitor_onsite_history", "id" to 2L, "entryId" to 2L, "periodId" to 800L, "sensorId" to 22L, "userId" to 4L,
            "accountId" to 30L, "monitorId" to 8L, "clientDate" to 3_000L, "creationType" to "SERVER", "status" to "CLOSED")
        // Sensor rows give the progress and attendance lists their names, "Door 21" and "Door 22".
        // The type and status here are what the sensor details screen shows as "BEACON · ACTIVE".
        for ((id, name) in listOf(21L to "Door 21", 22L to "Door 22")) put("sensor", "id" to id, "uuid" to "s-$id", "creationType" to "SERVER",
            "serverId" to id, "nodeId" to 1L, "name" to name, "type" to "BEACON", "status" to "ACTIVE", "onSiteAccessPoint" to true, "locationIds" to "[]")
    }

    /**
     * Reads the summary model directly, with no UI involved. `first()` takes the flow's first
     * emission, and the cast fails if that emission is any other result type.
     */
    @Test
    fun theOnSiteSectionOfAPeriodCountsWhoIsOnSiteAndQueuesItsSync() = runBlocking {
        seedSite()
        // Passes monitor 8 and period 800, matching the rows `seedSite` inserted.
        val section = GlobalContext.get().get<OnSiteTaskFetcher>().fetchOnSiteTask(8L, 800L, true).first() as OnSiteTaskSummary

        assertEquals("Site A", section.monitorName)
        // One of the two expected sensors is on site and one is off site. That gives 1 and 1 × 100
        // / 2 = 50 percent each way, with 2 expected.
        assertEquals(listOf(1, 50, 1, 50, 2), listOf(section.onSiteCount, section.onSitePercent, section.offSiteCount, section.offSitePercent, section.expectedCount))
        assertTrue(section.hasSensorsStillOnSite)
        // `single()` holds because both sensors map to account 40, so there is exactly one sensor
        // account. Its pending count is 0 because 1 on site plus 1 off site already accounts for
        // the 2 expected.
        val team = section.sensorAccounts.single()
        assertEquals(listOf("Team A", "2", "1", "1", "0"), listOf(team.name, "${team.expectedCount}", "${team.onSiteCount}", "${team.offSiteCount}", "${team.pendingCount}"))
        // Both history rows are at account 30, so the Gate zone counts one sensor on site and one
        // off site.
        val gate = section.zoneAccounts.single()
        assertEquals(listOf("Gate", "1", "1"), listOf(gate.name, "${gate.onSiteCount}", "${gate.offSiteCount}"))
        // The period's on-site activity is queued for sync with the backend.
        assertNotNull(GlobalContext.get().get<SyncOperationDao>().getActivityStatus("activity_single_onSite_800"))
    }

    /**
     * Drives the attendance view model's paged timeline and reads the loaded items without any UI.
     */
    @Test
    fun attendanceListsThePeriodsSensorsWithTheirStatusAndZone() {
        seedSite()
        // The navigation args pick monitor 8 and period 800 with status NONE. The test expects
        // both sensors to be listed under that status.
        val model = GlobalContext.get().get<OnSiteAttendanceViewModel> {
            parametersOf(NavigationArgs.OnSiteAttendanceArgs(8L, 800L, OnSiteEntryStatus.NONE, null, null))
        }
        // The presenter only collects pages so that `snapshot()` can be read. Its event hook does
        // nothing, and `Dispatchers.Unconfined` runs its work on whichever thread is collecting.
        val presenter = object : PagingDataPresenter<OnSiteProgressDomainModel>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<OnSiteProgressDomainModel>) {}
        }
        // `collectLatest` drops the previous `collectFrom` whenever the flow emits new PagingData,
        // so the snapshot always reflects the latest paging generation.
        val job = CoroutineScope(Dispatchers.Default).launch { model.timeline.collectLatest { presenter.collectFrom(it) } }
        // Polls up to 200 times, idling the main looper for 25 ms and sleeping 25 ms each round,
        // until both rows have loaded. Main-thread work posted by the view model runs only while
        // the looper is idled.
        repeat(200) { if (presenter.snapshot().items.size < 2) { ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS); Thread.sleep(25) } }
        // Stops the collector that runs on the Default dispatcher. Without this it would keep
        // collecting after the test ends.
        job.cancel()
        val rows = presenter.snapshot().items.map { listOf(it.sensor?.name, "${it.entryStatus}", "${it.historyEntryStatus}", it.zoneAccountName) }
        // Door 21, still checked in, comes first, followed by Door 22, which is closed. Both show
        // the Gate as their zone.
        assertEquals(listOf(listOf("Door 21", "NOT_CLOSED", "CHECKED_IN", "Gate"), listOf("Door 22", "CLOSED", "CLOSED", "Gate")), rows)
    }

    /**
     * Needs no seeded data; it only checks how the on-site tab stacks its two screens.
     */
    @Test
    fun theOnSiteTabShowsTheFeedOverTheTaskList() {
        // Stores a token before launch, so the activity starts with a session in preferences.
        GlobalContext.get().get<AppPreferences>().setAccessToken("access-token")
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            val screen = AppScreen(scenario)
            screen.click("On-site")
            // The feed is on top: its Back arrow and Open filter are showing, and the task list's
            // "Tasks" title is not.
            screen.waitFor("the on-site feed") { screen.has("Back") && screen.has("Open") && !screen.has("Tasks") }
            // Its up arrow goes to the task list below it, in the same tab.
            screen.click("Back")
            // After Back, the tab still shows "On-site", and the task list's title and search
            // field are visible.
            screen.waitFor("the task list") { screen.has("Tasks") && screen.has("Search tasks") && !screen.has("Back") && screen.has("On-site") }
        }
    }

    @Test
    fun theOnSiteTaskListShowsTheRunningPeriodsAndOpensOne() {
        // Reuses the seeded site, then makes period 800 current and lists it in the feed.
        seedSite()
        // Site A's period runs until tomorrow and is in the on-site feed's open list.
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
            .execSQL("UPDATE monitor_activity_period SET endDate = ? WHERE id = 800", arrayOf<Any>(System.currentTimeMillis() + 86_400_000L))
        // Adds a monitor_activity row for monitor 8. The feed's open list is expected to need one
        // for the period to appear.
        put("monitor_activity", "monitorId" to 8L, "id" to 80L, "complete" to false, "creationType" to "SERVER", "type" to "NONE",
            "strategy" to "BY_ASSIGNED_SENSORS", "formId" to 0L, "formReportId" to 0L, "proofSensorId" to 0L, "sensorId" to 0L,
            "status" to "ACTIVE", "cancel" to false, "supportDynamicPeriod" to false)
        put("monitor_activity_period_search", "identifier" to "onsite_feed_open", "periodId" to 800L, "creationType" to "SERVER")
        GlobalContext.get().get<AppPreferences>().setAccessToken("access-token")
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            val screen = AppScreen(scenario)
            // The on-site feed, from the shell's on-site tab.
            screen.click("On-site")
            // "Site A" shows on the Open filter.
            screen.waitFor("the open periods") { screen.has("Open") && screen.has("Site A") }
            screen.click("Closed")
            // Switching to Closed hides Site A, because its period now ends a day from now.
            screen.waitFor("no ended period") { !screen.has("Site A") }
            screen.click("Open")
            screen.waitFor("the open periods again") { screen.has("Site A") }
            // A period opens its summary.
            screen.click("Site A")
            // The summary's zone line "Gate: 1 / 1" is the Gate's on-site and off-site counts from
            // the seeded history.
            screen.waitFor("the period's summary") { screen.has("Gate: 1 / 1") }
        }
    }

    /**
     * Here the feed's contents come from a backend server, not from a search row inserted by the
     * test.
     */
    @Test
    fun theOnSiteFeedListsTheServersOpenAndClosedPeriods() {
        seedSite()
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        // A single `now` is used for every timestamp below, so "tomorrow" and "an hour ago" are
        // measured from the same instant.
        val now = System.currentTimeMillis()
        // Site A's period 800 runs until tomorrow; Site B (monitor 9) had period 801, ended an hour ago.
        db.execSQL("UPDATE monitor_activity_period SET endDate = ? WHERE id = 800", arrayOf<Any>(now + 86_400_000L))
        // Copies every column of monitor 8 into a temporary table so that a second monitor can be
        // inserted without listing its columns again.
        db.execSQL("CREATE TEMP TABLE site AS SELECT * FROM monitor WHERE id = 8")
        // Gives the copy its own id (9) and name ("Site B") before it is inserted back into
        // `monitor`.
        db.execSQL("UPDATE site SET id = 9, name = 'Site B'")
        db.execSQL("INSERT INTO monitor SELECT * FROM site")
        // Period 801 started 7,200,000 ms (two hours) before `now`, ended 3,600,000 ms (one hour)
        // before `now`, and is COMPLETE. That makes it a closed period.
        put("monitor_activity_period", "id" to 801L, "monitorId" to 9L, "identifier" to "p-801", "creationType" to "SERVER",
            "startDate" to now - 7_200_000L, "endDate" to now - 3_600_000L, "status" to "COMPLETE", "periodComplete" to 1, "scheduleComplete" to 1,
            "expected" to 2, "done" to 2, "sensorIds" to "[21,22]", "scannedSensorIds" to "[]", "kpiReached" to true, "minimumKpi" to 1)
        // Adds one monitor_activity per monitor, with ids 80 and 90 (monitor × 10).
        for (monitor in listOf(8L, 9L)) put("monitor_activity", "monitorId" to monitor, "id" to monitor * 10, "complete" to false, "creationType" to "SERVER",
            "type" to "NONE", "strategy" to "BY_ASSIGNED_SENSORS", "formId" to 0L, "formReportId" to 0L, "proofSensorId" to 0L, "sensorId" to 0L,
            "status" to "ACTIVE", "cancel" to false, "supportDynamicPeriod" to false)
        // On-site is on for the project and the user holds its permission; the server has both periods.
        com.launchdarkly.sdk.android.LDClient.flags["onsite"] = true
        // Inserts the authority the on-site feature is gated on, next to the "onsite" flag set
        // just above.
        db.execSQL("INSERT INTO token_authority (authority) VALUES ('PERMISSION_SMARTPHONE_ONSITE')")
        // Starts the backend and points the app at it. The server gets a tenant, a user and both
        // periods, with the same ids and statuses as the local rows.
        val server = BackendServer().start().pointAppAtIt()
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        server.backend.addPeriod("acme", 800, "RUNNING")
        server.backend.addPeriod("acme", 801, "COMPLETE")
        // Sets the cluster URL and a token issued by this server for alice, so that the app's
        // requests go to it with credentials it accepts.
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
        GlobalContext.get().get<AppPreferences>().setAccessToken(server.backend.accessToken("alice", server.url))
        // `use` closes the server when the block ends.
        server.use {
            ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
                val screen = AppScreen(scenario)
                screen.click("On-site")
                // With the Open filter the feed lists only Site A. With Closed it lists only Site
                // B.
                screen.waitFor("the running period") { screen.has("Site A") && !screen.has("Site B") }
                screen.click("Closed")
                screen.waitFor("the ended period") { screen.has("Site B") && !screen.has("Site A") }
            }
        }
        // Empties the flag map that was filled at the start of this test.
        com.launchdarkly.sdk.android.LDClient.flags.clear()
    }

    /** Opens the period's summary through the OnSiteDetails link (zones first) and runs [steps] on it. */
    private fun onSummary(token: String = "access-token", shows: List<String> = listOf("Team A: 1 / 1 / 0 (2)", "Gate: 1 / 1"), steps: (AppScreen) -> Unit) {
        // The default `shows` values come from the seeded counts. "Team A: 1 / 1 / 0 (2)" is 1 on
        // site, 1 off site, 0 pending and 2 expected, and "Gate: 1 / 1" is the zone's on-site and
        // off-site counts.
        seedSite()
        GlobalContext.get().get<AppPreferences>().setAccessToken(token)
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            val screen = AppScreen(scenario)
            // Dispatched after launch so the activity is already listening for the link. It opens
            // monitor 8's period 800 on its Zones tab.
            GlobalDeepLinkController.dispatch(DeepLink.OnSiteDetails(8L, 800L))
            // Waits until "Site A" and every string in `shows` are visible. A caller that expects
            // synced counts passes its own `shows`.
            screen.waitFor("the summary") { screen.has("Site A") && shows.all { screen.has(it) } }
            steps(screen)
            // Resets the controller to `DeepLink.None` so the OnSiteDetails link is not left
            // pending.
            GlobalDeepLinkController.dispatch(DeepLink.None)
        }
    }

    /**
     * Walks the summary's three tabs, then checks that the search narrows the lists and that the
     * top bar's edit action opens the monitor editor.
     */
    @Test
    fun theSummarySwitchesBetweenItsZonesTimelineAndProgressTabsAndSearches() = onSummary { screen ->
        screen.waitFor("the latest check-in") { screen.has("Gate CHECKED_IN") && screen.has("Door 21") }
        screen.click("Timeline")
        // The Timeline tab shows the check-in line and does not show the zone counts.
        screen.waitFor("the timeline tab") { screen.has("Gate CHECKED_IN") && !screen.has("Gate: 1 / 1") }
        screen.click("Progress")
        // The Progress tab lists both of the period's sensors.
        screen.waitFor("the period's sensors") { screen.has("Door 21") && screen.has("Door 22") && !screen.has("Gate CHECKED_IN") }
        screen.click("Zones")
        // The search filters the timeline and progress lists by sensor name.
        screen.type("Search", "door 22")
        // The zones line stays visible, but Door 21's rows are filtered out.
        screen.waitFor("the zones, without the other sensor") { screen.has("Gate: 1 / 1") && !screen.has("Door 21") }
        screen.click("Progress")
        screen.waitFor("the searched sensor's progress") { screen.has("Door 22") && !screen.has("Door 21") }
        // Its top bar's edit action opens the monitor's editor.
        screen.click("Edit monitor")
        // "Sensors (2)" matches the two sensors in monitor 8's sensorIds.
        screen.waitFor("the monitor's editor") { screen.has("Save") && screen.has("Sensors (2)") }
    }

    /**
     * Opens the Team A row's attendance list, filters it to CLOSED entries, and then opens the
     * remaining sensor.
     */
    @Test
    fun aSensorAccountsAttendanceFiltersByStatus() = onSummary { screen ->
        screen.click("Team A: 1 / 1 / 0 (2)")
        screen.waitFor("the account's sensors") { screen.has("Attendance") && screen.has("Door 21") && screen.has("Door 22") }
        screen.click("CLOSED")
        // Only Door 22 has a CLOSED entry, so filtering on CLOSED leaves it alone.
        screen.waitFor("the checked-out sensor only") { screen.has("Door 22") && !screen.has("Door 21") }
        screen.click("Door 22")
        // "BEACON · ACTIVE" comes from sensor 22's seeded type and status.
        screen.waitFor("the sensor's details") { screen.has("BEACON · ACTIVE") }
    }

    /**
     * The server's version of entry 2 replaces the local one after sync, so the counts expected on
     * the summary change.
     */
    @Test
    fun theSitesSyncStoresTheCheckInsTheServerHolds() {
        // The server is set up before `onSummary` seeds the local rows. Its period 800 and entry
        // id 2 match the seeded ones.
        val server = BackendServer().start().pointAppAtIt()
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        server.backend.addPeriod("acme", 800, "RUNNING")
        // Door 22, checked out on the device, is checked in at the Gate again on the server.
        server.backend.addOnSiteEntry(800, mapOf("id" to 2, "periodId" to 800, "sensorId" to 22, "monitorId" to 8,
            "startDate" to "2026-01-01T09:00:00Z", "status" to "NOT_CLOSED", "history" to listOf(mapOf("id" to 3, "userId" to 4,
                "accountId" to 30, "clientDate" to "2026-01-01T10:00:00Z", "status" to "CHECKED_IN"))))
        // Only the cluster URL is set here. The token for alice is passed to `onSummary`, which
        // stores it.
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
        server.use {
            // "Team A: 2 / 0 / 0 (2)" means both sensors on site, none off site, none pending, out
            // of 2. This reflects entry 2 being reopened by the server.
            onSummary(server.backend.accessToken("alice", server.url), listOf("Team A: 2 / 0 / 0 (2)")) { screen ->
                screen.click("Timeline")
                // Two "Gate CHECKED_IN" lines: the seeded check-in of Door 21 and the server's new
                // check-in of Door 22.
                screen.waitFor("both check-ins") { screen.texts().count { it.contains("Gate CHECKED_IN") } == 2 }
                screen.click("Progress")
                // Both entries now read NOT_CLOSED.
                screen.waitFor("both sensors on site") { screen.has("Door 22") && screen.texts().count { it == "NOT_CLOSED" } == 2 }
            }
        }
    }

    /**
     * Scanning from the on-site summary should record a scan for a different running monitor that
     * is waiting for the scanned sensor.
     */
    @Test
    fun scanOnTheSummaryRecordsTheScannedTagOfAStoredSensor() = onSummary { screen ->
        // Door 21 is an NFC tag that the running sensor monitor 9 (period 900) waits for.
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        // The tag's id bytes, 0x0C and 0x0D, are written here as the hex text '0C0D'. Sensor 21
        // becomes a DEFAULT sensor with that NFC serial, so the read below can find it.
        db.execSQL("UPDATE sensor SET type = 'DEFAULT', serialNfc = '0C0D' WHERE id = 21")
        // Inserts the authority the sensors feature is gated on.
        db.execSQL("INSERT INTO token_authority (authority) VALUES ('PERMISSION_SMARTPHONE_SENSORS')")
        // Monitor 9 is a SENSOR_MONITOR that covers only sensor 21.
        put("monitor", "id" to 9L, "creationType" to "SERVER", "nodeId" to 1L, "formId" to 0L, "name" to "Tag round", "repeatPeriodType" to "NONE",
            "frequencyTimeType" to "NONE", "type" to "SENSOR_MONITOR", "alwaysActive" to false, "weekDays" to "[]", "accountIds" to "[]", "sensorIds" to "[21]",
            "pins" to "[]", "notificationCriteria" to "NONE", "optional" to false, "groupIds" to "[]", "userIds" to "[]", "monitorStatus" to "NONE", "neverStop" to false,
            "nextRunStatus" to "NONE", "repeat" to "NONE", "status" to "ACTIVE", "windows" to 0, "strategy" to "BY_ASSIGNED_SENSORS", "supportDynamicPeriod" to false,
            "zoneAccountIds" to "[]", "categoryIds" to "[]")
        // Period 900 is RUNNING with 1 expected and 0 done, so Door 21 is still waiting to be
        // scanned.
        put("monitor_activity_period", "id" to 900L, "monitorId" to 9L, "identifier" to "p-900", "creationType" to "SERVER", "status" to "RUNNING",
            "periodComplete" to 0, "scheduleComplete" to 0, "expected" to 1, "done" to 0, "sensorIds" to "[21]", "scannedSensorIds" to "[]", "kpiReached" to false, "minimumKpi" to 1)
        // Runs a single-value query, such as a COUNT, and returns its first column as an Int.
        fun rows(sql: String) = db.query(sql).use { it.moveToFirst(); it.getInt(0) }
        // Pressing Scan comes first, so the tag intent below arrives while a scan is in progress.
        screen.click("Scan")
        // The NFC reader is a device: the app is handed the Intent of the tag read.
        val tag = android.nfc.Tag.createMockTag(byteArrayOf(0x0C, 0x0D), intArrayOf(), arrayOf(), 0L)
        // Passes the discovered-tag intent straight to the app's `NfcTags` from Koin, which is the
        // path a real reader's intent would take.
        GlobalContext.get().get<app.nfc.NfcTags>().onIntent(Intent(android.nfc.NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(android.nfc.NfcAdapter.EXTRA_TAG, tag))
        // Exactly one scan row for period 900 and sensor 21 is expected, not one per poll.
        screen.waitFor("the tag's scan") { rows("SELECT COUNT(*) FROM monitor_activity_scan WHERE periodId = 900 AND sensorId = 21") == 1 }
        assertEquals(1, rows("SELECT COUNT(*) FROM sensor_scan WHERE sensorId = 21"))
        // The scan is also queued as an EVENT_SENSOR_SCAN remote operation whose JSON payload
        // names sensor 21.
        assertEquals(1, rows("SELECT COUNT(*) FROM remote_operation WHERE type = 'EVENT_SENSOR_SCAN' AND payload LIKE '%\"sensorId\":21%'"))
    }
}
