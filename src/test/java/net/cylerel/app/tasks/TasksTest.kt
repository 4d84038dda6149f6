/*
 * Runs the task screens end to end under Robolectric, as a signed-in user would. Each test writes
 * rows straight into the app's SQLite tables with raw SQL, and some also register periods at a
 * local BackendServer. It then opens a screen, either by setting Compose content that holds a
 * Voyager Navigator or by dispatching a deep link through GlobalDeepLinkController, and drives it
 * through AppScreen clicks, typing and waits. Setup must start the server, store a token and clear
 * any deep link before MainActivity launches. Teardown clears the deep link and the feature flags,
 * so global state set by one test does not reach the next.
 */
package net.cylerel.app.tasks

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.belnorix.BelnoRixDomainModel
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import net.cylerel.app.belnorix.TasksDestination
import net.cylerel.app.incidents.AppScreen
import net.cylerel.app.incidents.rows
import net.cylerel.app.standin.BackendServer
import net.cylerel.app.tasks.comments.TaskCommentsDestination
import net.cylerel.app.tasks.createcomment.CreateTaskCommentDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import tasks.TaskListViewModel

/** The task jobs, run as a person would: the app with a session, MainActivity, its screens. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {

    /**
     * Application context, used to build the Intent that launches MainActivity.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set in signIn before every test; close() reads it, so the launch must not be skipped.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Wraps the scenario; every click, text read, scroll and wait below goes through it.
     */
    private lateinit var screen: AppScreen
    // The backend stand-in; the app's client takes its address when the app starts.
    private val server = BackendServer()

    @Before
    fun signIn() {
        // The server starts and the app is pointed at it before the activity launches, because the
        // client reads the address when the app starts.
        server.start().pointAppAtIt()
        // Stored before launch so MainActivity opens signed in; atServer and the paging test later
        // replace it with a token the server issues.
        GlobalContext.get().get<AppPreferences>().setAccessToken("access-token")
        // Clears any link left in the global controller, so the new activity does not navigate on
        // a link from an earlier test.
        GlobalDeepLinkController.dispatch(DeepLink.None)
        // Launches MainActivity only after the server, the token and the link state are all in
        // place.
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        // Lets the first screen settle before the test body starts seeding rows or clicking.
        screen.idle()
    }

    @After
    fun close() {
        // Teardown runs in the reverse order of setup: the activity, then the server.
        scenario.close()
        server.close()
        // The controller is global, so links dispatched by a test (TorlaViaDetails,
        // FormBySensorDetails, NorriVelDetails) are cleared here too.
        GlobalDeepLinkController.dispatch(DeepLink.None)
        // The flags map is global; readTaskComments turns on task-comment-creation, and clearing
        // it keeps that flag from affecting the next test.
        com.launchdarkly.sdk.android.LDClient.flags.clear()
    }

    /**
     * Runs one write statement on the app's writable database, with args passed as bind values for
     * the ? marks. It returns no rows, so tests read with rows(...) instead. database!! throws if
     * the holder has no open database.
     */
    private fun sql(statement: String, vararg args: Any?) =
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(statement, args)

    /**
     * A task as the server's feeds leave it in the app's database: the monitor, its activity, one
     * period with [status] ending [endDate], listed under the feed [feed]; its progress counted by
     * [strategy] over the period's [sensorIds]; a [kind] (FORM, SENSOR) monitor.
     */
    private fun task(id: Long, name: String, status: String, endDate: Long, feed: String,
                     strategy: String = "BY_REQUIRED_PAGES", sensorIds: String = "[]", kind: String = "FORM") {
        // The monitor uses formId 7, which is why the form_page rows below use formId 7. Its type
        // is built from kind: FORM gives FORM_MONITOR and SENSOR gives SENSOR_MONITOR.
        sql("INSERT INTO monitor (id, creationType, nodeId, formId, name, repeatPeriodType, frequencyTimeType, type, alwaysActive, " +
            "weekDays, accountIds, sensorIds, pins, notificationCriteria, optional, groupIds, userIds, monitorStatus, neverStop, " +
            "nextRunStatus, repeat, status, windows, strategy, supportDynamicPeriod, zoneAccountIds, categoryIds) VALUES " +
            "(?, 'SERVER', 0, 7, ?, 'NONE', 'NONE', ?, 0, '[]', '[]', '[]', '[]', '[]', 0, '[]', '[]', 'NONE', 0, " +
            "'NONE', 'NONE', 'ACTIVE', 0, ?, 0, '[]', '[]')", id, name, kind + "_MONITOR", strategy)
        // The activity shares the monitor's id. Its type is built from kind as well, so FORM gives
        // FORM_MONITOR_HISTORY_ACTIVITY.
        sql("INSERT INTO monitor_activity (monitorId, id, complete, creationType, type, strategy, formId, formReportId, proofSensorId, " +
            "sensorId, status, cancel, supportDynamicPeriod) VALUES (?, ?, 0, 'SERVER', ?, " +
            "?, 7, 0, 0, 0, 'ACTIVE', 0, 0)", id, id, kind + "_MONITOR_HISTORY_ACTIVITY", strategy)
        // The period id is id * 10, so task 1 owns period 10 and task 2 owns period 20, matching
        // the ids the links and destinations use. The period starts one day (86,400,000 ms) before
        // endDate. expected 3 and done 1 are what the details show as "1 of 3 done".
        sql("INSERT INTO monitor_activity_period (id, monitorId, identifier, creationType, startDate, endDate, status, periodComplete, " +
            "scheduleComplete, expected, done, sensorIds, scannedSensorIds, formId, kpiReached, minimumKpi) VALUES " +
            "(?, ?, 'p', 'SERVER', ?, ?, ?, 0, 0, 3, 1, ?, '[]', 7, 0, 0)", id * 10, id, endDate - 86_400_000, endDate, status, sensorIds)
        // Files the period under a feed identifier. "task_feed_open" and "task_feed_closed" put it
        // in those lists; any other value, such as "elsewhere", leaves it out until a sync stores
        // it.
        sql("INSERT INTO monitor_activity_period_search (identifier, periodId, creationType) VALUES (?, ?, 'SERVER')", feed, id * 10)
    }

    /** The stored sensor 5, "North gate tag". */
    private fun northGateTag() =
        sql("INSERT INTO sensor (uuid, creationType, serverId, nodeId, type, status, onSiteAccessPoint, locationIds, name) " +
            "VALUES ('s5', 'SERVER', 5, 0, 'DEFAULT', 'ACTIVE', 0, '[]', 'North gate tag')")

    /**
     * Replaces the activity's content with a new Navigator rooted at destination inside
     * MaterialTheme, then waits for it to draw.
     */
    private fun open(destination: Screen) {
        scenario.onActivity { it.setContent { androidx.compose.material.MaterialTheme { cafe.adriel.voyager.navigator.Navigator(destination) } } }
        screen.idle()
    }

    @Test
    fun readTaskComments() {
        // endDate is one hour ahead, so the period is still running.
        task(1, "Morning round", "RUNNING", System.currentTimeMillis() + 3_600_000, "task_feed_open")
        // The comment belongs to period 10, task 1's period. Its uuid c1 is what the content row
        // below points at.
        sql("INSERT INTO monitor_activity_period_comment (uuid, serverId, periodId, userId, creationType, message, date, status) " +
            "VALUES ('c1', 5, 10, 3, 'SERVER', 'Gate 4 was locked, key at reception', ?, 'ACTIVE')", System.currentTimeMillis())
        // The content row links to the comment through taskCommentUuid 'c1'. As the only media
        // item, it makes the viewer read "1 of 1".
        sql("INSERT INTO monitor_activity_period_comment_content (serverId, taskCommentUuid, uuid, fullUrl, mimeType, contentItemType, contentStatus, creationType) " +
            "VALUES (6, 'c1', 'm1', 'http://localhost/content/m1/original', 'image/jpeg', 'ORIGINAL', 'NONE', 'SERVER')")
        // Set before the screen opens; close() clears it again.
        com.launchdarkly.sdk.android.LDClient.flags["task-comment-creation"] = true
        // Opens the comments of task 1 and its period 10.
        open(TaskCommentsDestination(1, 10))
        screen.waitFor("the task's comment") { screen.has("Gate 4 was locked, key at reception") }
        // The comment's photo opens the media viewer on its media.
        screen.click("Attachment 1")
        // The viewer counts as open only when its counter shows and the comment text is gone,
        // meaning it replaced the list.
        screen.waitFor("the viewer") { screen.has("1 of 1") && !screen.has("Gate 4 was locked, key at reception") }
        screen.click("Back")
        screen.waitFor("the comments again") { screen.has("Gate 4 was locked, key at reception") }
        // The strip under the comments (its label read by number) opens the comment writer.
        screen.click("Add a comment")
        screen.waitFor("the comment writer") { screen.has("New comment") }
    }

    @Test
    fun writeATaskCommentWithAPhoto() {
        task(1, "Morning round", "RUNNING", System.currentTimeMillis() + 3_600_000, "task_feed_open")
        // Opens the writer for period 10, which belongs to the task seeded just above.
        open(CreateTaskCommentDestination(10))
        screen.waitFor("the comment writer") { screen.has("New comment") }
        screen.type("Comment", "Fence repaired at the north gate")
        // A photo taken with the camera goes with the comment.
        org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        // Camera and audio permissions are granted just above, before this click opens the camera.
        screen.click("Camera")
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo taken") { screen.has("Done") }
        screen.click("Done")
        screen.waitFor("back on the comment") { screen.has("New comment") }
        // The photo's row (its file's name) opens the media viewer on the comment's media.
        screen.click(screen.texts().first { it.startsWith("CAP_") })
        screen.waitFor("the viewer") { screen.has("1 of 1") && !screen.has("New comment") }
        screen.click("Back")
        screen.waitFor("back on the comment") { screen.has("New comment") }
        screen.click("Send")
        // Sending writes the row later, so the test waits for it. single() below also checks that
        // exactly one comment was stored.
        screen.waitFor("the comment stored") { rows("SELECT * FROM monitor_activity_period_comment").isNotEmpty() }
        val comment = rows("SELECT * FROM monitor_activity_period_comment").single()
        assertEquals("Fence repaired at the north gate", comment["message"])
        // rows returns column values as text, so the period id is compared as the string "10".
        assertEquals("10", comment["periodId"])
        // Queued for the server as a task comment event of the task's monitor and period.
        val event = rows("SELECT * FROM remote_operation WHERE type = 'EVENT_TASK_COMMENT'").single()
        // The payload is checked by substring, not parsed. The "\"media\":[{" check shows that the
        // media list holds at least one item.
        assertTrue(event["payload"]!!.contains("\"periodId\":10"))
        assertTrue(event["payload"]!!.contains("\"monitorId\":1"))
        assertTrue(event["payload"]!!.contains("Fence repaired at the north gate"))
        assertTrue(event["payload"]!!.contains("\"media\":[{"))
    }

    /** Signed in at a tenant whose server (the stand-in) has an open and a closed task. */
    private fun atServer() {
        // The server gets a tenant and a user. Periods 10 (RUNNING) and 20 (COMPLETE) match the
        // period ids of tasks 1 and 2 seeded by the callers.
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        server.backend.addPeriod("acme", 10, "RUNNING")
        server.backend.addPeriod("acme", 20, "COMPLETE")
        // Replaces the token stored in signIn with one the server issues for that user at its own
        // URL. The cluster URL points the app at the same server.
        GlobalContext.get().get<AppPreferences>().setAccessToken(server.backend.accessToken("alice", server.url))
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
    }

    @Test
    fun taskListShowsOpenAndClosedTasks() {
        atServer()
        val now = System.currentTimeMillis()
        task(1, "Morning round", "RUNNING", now + 3_600_000, "task_feed_open")
        task(2, "Fire door check", "COMPLETE", now - 3_600_000, "task_feed_closed")
        // Task 3's period 30 sits in feed "elsewhere", so the open list can only show it if the
        // server's answer files it there.
        task(3, "Evening round", "RUNNING", now + 7_200_000, "elsewhere")
        // The feeds list the periods the server's period searches answer (open: 10 and 30; closed: 20).
        server.backend.addPeriod("acme", 30, "RUNNING")
        // Removes every seeded feed row, so both lists show only what the sync writes from the
        // server's answers.
        sql("DELETE FROM monitor_activity_period_search")
        open(TasksDestination)
        // Waiting for "Evening round" shows that period 30 reached the open list from the server.
        screen.waitFor("the open tasks from the server") { screen.has("Morning round") && screen.has("Evening round") }
        screen.click("Closed")
        screen.waitFor("the closed task") { screen.has("Fire door check") }
    }

    @Test
    fun closedTasksLoadTheirNextPageAtTheEndOfTheList() {
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        val now = System.currentTimeMillis()
        // Twelve closed tasks at the server, the newest first: a page of ten, then two more (ids
        // from 101, so no task's activity id is one of the periods' ids the sync stores).
        for (i in 1L..12L) {
            // Task ids run from 101 to 112, so period ids run from 1010 to 1120. Task i ends i
            // hours ago, so "Closed round 1" is the newest.
            task(100 + i, "Closed round $i", "COMPLETE", now - i * 3_600_000, "elsewhere")
            server.backend.addPeriod("acme", (100 + i) * 10, "COMPLETE")
        }
        // Clears the seeded feed rows, as in the open/closed test, so the closed list fills only
        // from the server.
        sql("DELETE FROM monitor_activity_period_search")
        // The token and cluster URL are set after seeding and before the list opens, the same
        // steps atServer takes, but without its periods 10 and 20.
        GlobalContext.get().get<AppPreferences>().setAccessToken(server.backend.accessToken("alice", server.url))
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
        open(TasksDestination)
        screen.click("Closed")
        screen.waitFor("the first page") { screen.has("Closed round 1") }
        // Counts the rows the sync files under the closed feed.
        val closed = "SELECT * FROM monitor_activity_period_search WHERE identifier = 'task_feed_closed'"
        // The first page stores ten rows.
        screen.waitFor("ten closed tasks stored") { rows(closed).size == 10 }
        // The list's last row asks for the next page.
        screen.waitFor("the list's last row") { screen.scrollListTo(9) && screen.has("Closed round 10") }
        // 12 is the first page of ten plus the remaining two.
        screen.waitFor("the second page") { rows(closed).size == 12 }
        // Index 11 is the last of the twelve rows, "Closed round 12".
        screen.waitFor("its tasks listed") { screen.scrollListTo(11) && screen.has("Closed round 12") }
    }

    @Test
    fun formTaskDetailsOpenFromTheList() {
        atServer()
        task(1, "Morning round", "RUNNING", System.currentTimeMillis() + 3_600_000, "task_feed_open")
        // The page's formId 7 matches the monitor's form. Being required, it appears as a page of
        // the task to fill in.
        sql("INSERT INTO form_page (formId, title, creationType, required, multipleFilling, `order`) VALUES (7, 'Gate check', 'SERVER', 1, 0, 1)")
        open(TasksDestination)
        screen.waitFor("the open task") { screen.has("Morning round") }
        screen.click("Morning round")
        screen.waitFor("its details and form pages") { screen.has("Fill in the form") && screen.has("Gate check") }
        // "1 of 3 done" comes from the period's done 1 and expected 3. "Not filled yet" shows
        // because no report exists for this page.
        assertTrue(screen.has("1 of 3 done") && screen.has("Not filled yet"))
    }

    @Test
    fun aUserWithTwoReportsCountsOnceAmongTheTasksActiveUsers() {
        atServer()
        val now = System.currentTimeMillis()
        task(1, "Morning round", "RUNNING", now + 3_600_000, "task_feed_open")
        sql("INSERT INTO form_page (formId, title, creationType, required, multipleFilling, `order`) VALUES (7, 'Gate check', 'SERVER', 1, 0, 1)")
        // Seeds two reports by user 3 on page 1 of period 10: ids 1 and 2, formReportIds 100 and
        // 101, eventUuids r1 and r2, started 1 and 2 minutes ago.
        for (id in 1L..2L) {
            sql("INSERT INTO form_page_report (id, formReportId, periodId, pageId, userId, monitorId, formId, cancel, chosen, creationType, eventUuid, " +
                "startDate, clientDate) VALUES (?, ?, 10, 1, 3, 1, 7, 0, 1, 'SERVER', ?, ?, ?)", id, 99 + id, "r$id", now - id * 60_000, now - id * 60_000)
        }
        open(TasksDestination)
        screen.waitFor("the open task") { screen.has("Morning round") }
        // The card draws no users, so the list's open feed (what its cards are drawn from) is read.
        val feed = object : PagingDataPresenter<BelnoRixDomainModel>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<BelnoRixDomainModel>) {}
        }
        // collectLatest restarts collectFrom each time the view model emits new PagingData, so the
        // snapshot follows the newest feed.
        val job = CoroutineScope(Dispatchers.Default).launch {
            GlobalContext.get().get<TaskListViewModel>().openBelnoRix.value.collectLatest { feed.collectFrom(it) }
        }
        // Waits until period 10 appears among the loaded items.
        screen.waitFor("the task in the open feed") { feed.snapshot().items.any { it.periodId == 10L } }
        // Collection stops before the snapshot is read, so the items cannot change between the
        // wait and the assertions.
        job.cancel()
        val task = feed.snapshot().items.single { it.periodId == 10L }
        // Both reports come from user 3, so the expected pair is user 3 listed once and 0
        // remaining users.
        assertEquals(listOf(3L) to 0, task.activeUsers.map { it.userId } to task.remainingActiveUsers)
    }

    @Test
    fun formTaskTimelineAndMediaTabs() {
        // A page report sent in the period with one photo on it.
        task(1, "Morning round", "RUNNING", System.currentTimeMillis() + 3_600_000, "task_feed_open")
        sql("INSERT INTO form_page (formId, title, creationType, required, multipleFilling, `order`) VALUES (7, 'Gate check', 'SERVER', 1, 0, 1)")
        sql("INSERT INTO form_page_report (id, formReportId, periodId, pageId, userId, monitorId, formId, cancel, chosen, creationType, eventUuid, " +
            "startDate, clientDate) VALUES (1, 100, 10, 1, 3, 1, 7, 0, 1, 'SERVER', 'r1', ?, ?)", System.currentTimeMillis(), System.currentTimeMillis())
        // The value hangs on report 1 of period 10 as a PHOTO_WIDGET. The content row below links
        // to it through localFormPageReportId 1 and localFormPageReportValueId 1.
        sql("INSERT INTO form_page_report_value (id, serverId, monitorId, creationType, formPageReportId, periodId, type, contentUrls) " +
            "VALUES (1, 1, 1, 'SERVER', 1, 10, 'PHOTO_WIDGET', '[]')")
        sql("INSERT INTO form_page_report_value_content (uuid, localFormPageReportId, localFormPageReportValueId, serverId, contentItemType, " +
            "fullUrl, mimeType, contentStatus, creationType) VALUES ('ph1', 1, 1, 1, 'ORIGINAL', 'http://x/p.jpg', 'image/jpeg', 'NONE', 'SERVER')")
        // Opens monitor 1's details for period 10 through the link controller, on the activity
        // that is already running, without calling open().
        GlobalDeepLinkController.dispatch(DeepLink.TorlaViaDetails(1, 10))
        screen.waitFor("the page filled") { screen.texts().any { it.startsWith("Filled ") } }
        screen.click("Media")
        screen.waitFor("the photo") { screen.texts().any { it.startsWith("Photo 1 by") } }
        // A tap on it opens the media viewer on the period's photos.
        screen.click(screen.texts().first { it.startsWith("Photo 1 by") })
        // The viewer is known to be open when the details' Timeline tab is no longer shown.
        screen.waitFor("the viewer") { screen.has("1 of 1") && !screen.has("Timeline") }
        screen.click("Back")
        screen.waitFor("the details again") { screen.has("Timeline") }
        screen.click("Timeline")
        screen.waitFor("the timeline") { screen.texts().any { it.startsWith("Gate check sent by") } && screen.texts().any { it.startsWith("Started ") } }
        // A tap on the page's report opens its form page.
        screen.click(screen.texts().first { it.startsWith("Gate check sent by") })
        // Tapping the report leaves the details, since Timeline is gone, and shows the page titled
        // "Gate check".
        screen.waitFor("its form page") { !screen.has("Timeline") && screen.has("Gate check") }
    }

    @Test
    fun aTaskFormPageFillsInARunningPeriodAndIsReadOnlyInAClosedOne() {
        task(1, "Morning round", "RUNNING", System.currentTimeMillis() + 3_600_000, "task_feed_open")
        task(2, "Fire door check", "COMPLETE", System.currentTimeMillis() - 3_600_000, "task_feed_closed")
        // The uuid p-7 is used only to look up the page's generated id in the next insert.
        sql("INSERT INTO form_page (formId, title, uuid, creationType, required, multipleFilling, `order`) VALUES (7, 'Gate check', 'p-7', 'SERVER', 1, 0, 1)")
        // INSERT ... SELECT copies the page's generated id into the section. The widget insert
        // below takes both the section's id and its pageId the same way.
        sql("INSERT INTO form_section (pageId, title, uuid, creationType, `order`, collapsible) SELECT id, 'Checks', 's-7', 'SERVER', 1, 0 FROM form_page WHERE uuid = 'p-7'")
        sql("INSERT INTO form_widget (pageId, sectionId, title, uuid, creationType, `order`, required, type) SELECT pageId, id, 'Notes', 'w-7', 'SERVER', 0, 0, 'TEXT_WIDGET' FROM form_section WHERE uuid = 's-7'")
        // The running period's page fills in (its value stored); the closed period's page is read-only.
        for ((monitor, running) in listOf(1L to true, 2L to false)) {
            // monitor * 10 gives periods 10 (running) and 20 (closed), matching task().
            GlobalDeepLinkController.dispatch(DeepLink.TorlaViaDetails(monitor, monitor * 10))
            screen.waitFor("the task's page") { screen.has("Gate check") && screen.has("Not filled yet") }
            screen.click("Not filled yet")
            screen.waitFor("the page's field") { screen.editTexts().isNotEmpty() }
            // The field is enabled only in the running period; in the closed one it must be
            // read-only.
            assertEquals(running, screen.editTexts().first().isEnabled)
            if (running) {
                val field = screen.editTexts().first()
                // The text is set on the main thread through onActivity, since the view belongs to
                // the activity.
                scenario.onActivity { field.setText("Hinge oiled") }
                // Typing alone stores the value for period 10, before any "Complete and continue".
                screen.waitFor("the value stored") { rows("SELECT value FROM form_page_report_value WHERE periodId = 10").any { it["value"] == "Hinge oiled" } }
                // Reopened, the typed page shows its value, editable, and completes; the filled page shows it read-only and sends nothing more.
                screen.clickIcon(2) // the page's back arrow
                // The first pass finds the row still "Not filled yet", because a value is stored
                // but no report is sent. After completing, the second pass finds it starting with
                // "Filled ".
                for (row in listOf("Not filled yet", "Filled ")) {
                    screen.waitFor("the page's row") { screen.texts().any { it.startsWith(row) } }
                    screen.click(screen.texts().first { it.startsWith(row) })
                    // The field must show the stored text in both passes, and be enabled only on
                    // the pass where the page is not yet filled.
                    screen.waitFor("its value, editable while not filled") { screen.editTexts().firstOrNull()?.let { it.text.toString() == "Hinge oiled" && it.isEnabled == (row == "Not filled yet") } == true }
                    screen.click("Complete and continue")
                    // Exactly one matching report must exist after each pass, so completing the
                    // filled page must not queue a second one.
                    screen.waitFor("one report sent") { rows("SELECT type FROM remote_operation WHERE type = 'EVENT_REPORT' AND payload LIKE '%Hinge oiled%'").size == 1 }
                }
                // One form_page_report for period 10 shows that the second completion created no
                // new report.
                assertEquals(1, rows("SELECT id FROM form_page_report WHERE periodId = 10").size)
            }
        }
    }

    @Test
    fun formTaskDetailsOpenFromTheirLink() {
        // A link without a period opens the monitor's latest one.
        task(1, "Morning round", "RUNNING", System.currentTimeMillis() + 3_600_000, "task_feed_open")
        // Monitor 1 has only period 10, so a link with period 0 should land on it.
        GlobalDeepLinkController.dispatch(DeepLink.TorlaViaDetails(1, 0))
        screen.waitFor("its details") { screen.has("Fill in the form") && screen.has("Morning round") }
    }

    @Test
    fun formBySensorTaskDetailsOpenFromTheListAndTheirLink() {
        atServer()
        northGateTag()
        // BY_ASSIGNED_SENSORS with sensorIds [5] ties the period to the stored sensor, whose
        // serverId is 5.
        task(1, "Morning round", "RUNNING", System.currentTimeMillis() + 3_600_000, "task_feed_open", "BY_ASSIGNED_SENSORS", "[5]")
        GlobalDeepLinkController.dispatch(DeepLink.FormBySensorDetails(1, 10))
        screen.waitFor("its details from the link") { screen.has("North gate tag") && screen.has("1 of 3 done") }
        // For this strategy, the details must not offer the form.
        assertTrue(!screen.has("Fill in the form"))
        open(TasksDestination)
        // The list row shows the task but not its sensors; they appear only after the task is
        // opened.
        screen.waitFor("the open task") { screen.has("Morning round") && !screen.has("North gate tag") }
        screen.click("Morning round")
        screen.waitFor("its sensors from the list") { screen.has("North gate tag") }
        screen.click("North gate tag")
        // The sensor's details show its type and status, DEFAULT and ACTIVE.
        screen.waitFor("the sensor's details") { screen.has("DEFAULT · ACTIVE") }
    }

    @Test
    fun sensorTaskDetailsOpenFromTheListAndTheirLink() {
        atServer()
        northGateTag()
        // kind SENSOR makes the monitor and activity sensor types. The period lists sensor 5.
        task(1, "Morning round", "RUNNING", System.currentTimeMillis() + 3_600_000, "task_feed_open", sensorIds = "[5]", kind = "SENSOR")
        // One SUCCESS scan of sensor 5 by user 3 in period 10, dated now, so its row reads
        // "Scanned ...".
        sql("INSERT INTO monitor_activity_scan (serverId, periodId, sensorId, userId, scanId, monitorId, creationType, eventUuid, type, " +
            "numberOfFailures, date) VALUES (1, 10, 5, 3, 1, 1, 'SERVER', 'e1', 'SUCCESS', 0, ?)", System.currentTimeMillis())
        GlobalDeepLinkController.dispatch(DeepLink.NorriVelDetails(1, 10))
        screen.waitFor("its sensors' scans from the link") { screen.has("North gate tag") && screen.texts().any { it.startsWith("Scanned ") } }
        screen.click("North gate tag")
        screen.waitFor("the sensor's details") { screen.has("DEFAULT · ACTIVE") }
        open(TasksDestination)
        screen.waitFor("the open task") { screen.has("Morning round") && !screen.has("North gate tag") }
        screen.click("Morning round")
        // A sensor task shows its sensors and, like the form-by-sensor task, offers no form.
        screen.waitFor("its sensors from the list") { screen.has("North gate tag") && !screen.has("Fill in the form") }
    }

    @Test
    fun tasksMapShowsThePeriodsSensorsAndOpensTheUsersCases() {
        northGateTag()
        // Gives sensor 5 coordinates so it can be placed on the map.
        sql("UPDATE sensor SET latitude = 52.1, longitude = 4.3 WHERE serverId = 5")
        task(1, "Morning round", "RUNNING", System.currentTimeMillis() + 3_600_000, "task_feed_open", sensorIds = "[5]", kind = "SENSOR")
        sql("INSERT INTO monitor_activity_scan (serverId, periodId, sensorId, userId, scanId, monitorId, creationType, eventUuid, type, " +
            "numberOfFailures, date) VALUES (1, 10, 5, 3, 1, 1, 'SERVER', 'e1', 'SUCCESS', 0, ?)", System.currentTimeMillis())
        // Case i1 is by the current user and i2 by another id (me + 1), so only one should be
        // listed.
        val me = GlobalContext.get().get<AppPreferences>().getCurrentUserId()
        for ((uuid, name, user) in listOf(Triple("i1", "Broken gate", me), Triple("i2", "Leak in hall B", me + 1))) {
            sql("INSERT INTO incident (uuid, serverId, creationType, name, userId, priority, status, categoryIds, source, hasVideo, hasImage) " +
                "VALUES (?, 1, 'SERVER', ?, ?, 'NONE', 'OPEN', '[]', 'APP', 0, 0)", uuid, name, user)
        }
        // Opens the map for period 10.
        open(net.cylerel.app.tasks.tasksmaps.TasksMapDestination(10))
        screen.waitFor("the period's sensor and its scan") { screen.has("North gate tag") && screen.has("SUCCESS") }
        // The sensor is marked on the map by its scan.
        scenario.onActivity { activity ->
            fun find(v: android.view.View): com.mapbox.maps.MapView? = v as? com.mapbox.maps.MapView
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // find walks the view tree depth first and returns the first MapView. The "TASKS"
            // source is read as GeoJSON, and each !! fails the test if the map, style or source is
            // missing.
            val source = find(activity.window.decorView)!!.mapboxMap.style!!.sources["TASKS"] as com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
            // The period has a single sensor, so there is exactly one feature. Its STATUS property
            // carries the scan's type, SUCCESS.
            assertEquals("SUCCESS", source.data!!.features()!!.single().getStringProperty("STATUS"))
        }
        // "All Cases" lists the cases the user reported.
        screen.click("All Cases")
        screen.waitFor("the user's cases") { screen.has("Broken gate") }
        // The case by the other user id must not be listed.
        assertTrue(!screen.has("Leak in hall B"))
    }
}
