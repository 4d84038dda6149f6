/*
 * Runs the account tab's flows end to end under Robolectric. Before the activity starts, each test
 * writes a session into the preferences and inserts rows straight into the app's database with
 * SQL. It then launches MainActivity and drives it through AppScreen, which clicks on texts and
 * polls until a condition holds. Assertions read the screen's texts, the BarCharts found by
 * walking the view tree, database rows and preference values. The global deep link is cleared
 * before and after every test, so a link left by one test cannot redirect the next one's start.
 */
package net.cylerel.app.account

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.setContent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.github.mikephil.charting.charts.BarChart
import net.cylerel.app.R
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import app.userguide.UserGuideEntityDao
import kotlinx.coroutines.runBlocking
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import net.cylerel.app.core.Theme
import net.cylerel.app.deviceissues.DeviceIssuesDestination
import net.cylerel.app.incidents.AppScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import net.cylerel.app.incidents.rows
import net.cylerel.app.stats.DataFragment
import net.cylerel.app.userprofile.UserProfileHeaderItem
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account tab's jobs, run as a person would: the app with a session, MainActivity, its tabs. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * The test Application. Its SharedPreferences are also the ones the timeline test writes into.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use asks Koin again and always gets the instance of the Koin context
     * running at that moment.
     */
    private val preferences get() = GlobalContext.get().get<AppPreferences>()
    /**
     * Holds whichever scenario the test launched, so close() can shut it; it stays null until a
     * launch.
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    /**
     * Assigned right after each launch; reading it before a launch throws.
     */
    private lateinit var screen: AppScreen

    @Before
    fun signIn() {
        // With this token and user name stored before launch, the tests expect the tabs rather
        // than the sign-in screen, and the user name is the text the account page is recognised
        // by.
        preferences.setAccessToken("access-token")
        preferences.setUsername("jane.doe")
        // GlobalDeepLinkController is process-wide state that outlives a test, so it is cleared
        // before MainActivity first reads it.
        GlobalDeepLinkController.dispatch(DeepLink.None)
    }

    @After
    fun close() {
        scenario?.close()
        // Cleared again after the scenario closes, so the next test starts with no pending link
        // whatever order the tests run in.
        GlobalDeepLinkController.dispatch(DeepLink.None)
    }

    /** Starts the app and opens settings from the account tab. */
    private fun openSettings() {
        // A second call, as in the theme test, closes the running activity first, so two
        // MainActivity instances never exist at once.
        scenario?.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario!!)
        // Lets pending main-thread work run so the tab bar is laid out before "Account" is looked
        // for.
        screen.idle()
        screen.click("Account")
        // Waiting for the account page to load avoids searching for "Settings" on a screen that
        // has not appeared yet.
        screen.waitFor("the account page") { screen.has("jane.doe") }
        screen.click("Settings")
        screen.waitFor("the settings screen") { screen.has("Reset user guide") }
    }

    /** Starts the app and opens the statistics from the account tab. */
    private fun openStatistics() {
        // Unlike openSettings, this does not close an earlier scenario, so each caller calls it
        // only once.
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario!!)
        screen.idle()
        screen.click("Account")
        // There is no wait after the clicks; every caller polls for the texts it expects.
        screen.click("Statistics")
    }

    /** A task missed after its previous period reached its KPI counts as missed, not as consecutively missed. */
    @Test
    fun aTaskMissedAfterACompletedPeriodCountsAsMissed() {
        // Read once so that all four period dates come from the same clock.
        val now = System.currentTimeMillis()
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.apply {
            // Monitor 1 is of type SENSOR_MONITOR; both periods below belong to it.
            execSQL("INSERT INTO monitor (id, creationType, nodeId, formId, name, repeatPeriodType, frequencyTimeType, type, alwaysActive, " +
                "weekDays, accountIds, sensorIds, pins, notificationCriteria, optional, groupIds, userIds, monitorStatus, neverStop, " +
                "nextRunStatus, repeat, status, windows, strategy, supportDynamicPeriod, zoneAccountIds, categoryIds) VALUES " +
                "(1, 'SERVER', 0, 7, 'Morning round', 'NONE', 'NONE', 'SENSOR_MONITOR', 0, '[]', '[]', '[]', '[]', '[]', 0, '[]', '[]', " +
                "'NONE', 0, 'NONE', 'NONE', 'ACTIVE', 0, 'BY_ASSIGNED_SENSORS', 0, '[]', '[]')")
            // Period 10 ran from two hours to one hour ago and reached its KPI (done 1 of expected
            // 1). Period 11 ran from one hour to one minute ago, names 10 as its previous period,
            // and did not reach its KPI (done 0). Of the 2 periods, 1 completed and 1 missed,
            // which gives 50% each. Because the missed period follows one that reached its KPI,
            // consecutively missed is 0%.
            execSQL("INSERT INTO monitor_activity_period (id, monitorId, identifier, creationType, startDate, endDate, status, periodComplete, " +
                "scheduleComplete, expected, done, sensorIds, scannedSensorIds, previousPeriodId, kpiReached, minimumKpi) VALUES " +
                "(10, 1, 'p10', 'SERVER', ?, ?, 'COMPLETE', 1, 1, 1, 1, '[]', '[]', NULL, 1, 1), " +
                "(11, 1, 'p11', 'SERVER', ?, ?, 'COMPLETE', 1, 1, 1, 0, '[]', '[]', 10, 0, 1)",
                arrayOf(now - 7_200_000, now - 3_600_000, now - 3_600_000, now - 60_000))
        }
        openStatistics()
        screen.waitFor("the team's task results") { screen.has("Completed (50%)") }
        assertTrue(screen.has("Missed (50%)"))
        assertTrue(screen.has("Consecutively missed (0%)"))
    }

    @Test
    fun statisticsOpenFromTheAccountPageAndCountTheOpenIncidentsByCategory() {
        // The incident is OPENED with an empty categoryIds column, so its category comes only from
        // the link row inserted below.
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
            "INSERT INTO incident (uuid, serverId, creationType, priority, status, categoryIds, source, hasVideo, hasImage)" +
                " VALUES ('incident-1', 1, 'CLIENT', 'HIGH', 'OPENED', '', 'NONE', 0, 0)"
        )
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.apply {
            // Category 7, "Fire", is linked to incident-1 through the join table; this is what the
            // category chart and row are expected to show.
            execSQL("INSERT INTO incident_category (id, name, status) VALUES (7, 'Fire', 'ACTIVE')")
            execSQL("INSERT INTO incident_to_incident_category (incidentUuid, categoryId) VALUES ('incident-1', 7)")
        }
        openStatistics()
        screen.waitFor("the open incidents counted") { screen.has("Open incidents: 1") }
        screen.waitFor("the team's task results") { screen.has("Completed (0%)") && screen.has("Completely missed (0%)") }
        // barColours counts only charts that have data, so 3 means the category, incident and task
        // charts have all been filled.
        screen.waitFor("the team incidents by category, the incident and task charts") { barColours().size == 3 }
        screen.waitFor("the category row") { screen.has("Team incidents") && screen.has("Fire") }
        // The category chart's stacked bar begins with the group's opened-incidents colour and
        // then the colour used for the Fire category.
        assertEquals(listOf(R.color.stats_incidents_opened_group, R.color.stats_category_2).map(context::getColor), barColours()[0].take(2))
        // The incident chart has six bars: opened, updated and closed, each as the user's bar
        // followed by the group's bar.
        val colours = listOf(R.color.stats_incidents_opened_user, R.color.stats_incidents_opened_group, R.color.stats_incidents_updated_user,
            R.color.stats_incidents_updated_group, R.color.stats_incidents_closed_user, R.color.stats_incidents_closed_group)
        assertEquals(colours.map(context::getColor), barColours()[1])
        // The task chart has two bars, the user's and the group's.
        assertEquals(listOf(R.color.stats_tasks_user, R.color.stats_tasks_group).map(context::getColor), barColours()[2])
    }

    /**
     * The incident chart's first pair: the incidents the user opened in the last day beside the other users' average.
     * Each chart's left axis runs from 0 to its tallest bar (the stacked bar's total), so every bar is drawn.
     */
    @Test
    fun statisticsCountTheIncidentsTheUserOpened() {
        // The signed-in user's id as the preferences hold it. The history rows below credit two
        // OPEN entries to this id and one to the next id.
        val me = preferences.getCurrentUserId()
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO incident (uuid, serverId, creationType, priority, status, categoryIds, source, hasVideo, hasImage) VALUES ('incident-1', 1, 'CLIENT', 'HIGH', 'OPENED', '', 'NONE', 0, 0)")
            execSQL("INSERT INTO incident_category (id, name, status) VALUES (7, 'Fire', 'ACTIVE')")
            execSQL("INSERT INTO incident_to_incident_category (incidentUuid, categoryId) VALUES ('incident-1', 7)")
            // withIndex names the rows incident-0 to incident-2. Each serverDate is the current
            // time, so all three fall within the last day. The user has 2 openings, and the one
            // other user has 1, which is also their average.
            for ((i, user) in listOf(me, me, me + 1).withIndex()) execSQL("INSERT INTO incident_history (incidentUuid, userId, type, serverDate)" +
                " VALUES ('incident-$i', $user, 'OPEN', ${System.currentTimeMillis()})")
        }
        openStatistics()
        screen.waitFor("the team incidents by category, the incident and task charts") { barColours().size == 3 && screen.has("Fire") }
        val charts = barCharts()
        // The incident chart's first pair is the user's count (2) beside the other users' average
        // (1).
        assertEquals(listOf(2f, 1f), charts[1].data!!.dataSets.first().entries.take(2).map { it.y })
        // One incident in the stacked category bar; 2 opened by the user; no tasks (the axis keeps its height of 2).
        assertEquals(listOf(0f to 1f, 0f to 2f, 0f to 2f), charts.map { it.axisLeft.axisMinimum to it.axisLeft.axisMaximum })
    }

    /** The old statistics fragment (DataFragment, in MainActivity's fragment host): each entry opens its page over it. */
    @Test
    fun theStatisticsFragmentsEntriesOpenTheirPages() {
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario!!)
        // commitNow attaches DataFragment over the activity's content before the wait starts,
        // instead of on a later main-loop pass.
        scenario!!.onActivity { it.supportFragmentManager.beginTransaction().add(android.R.id.content, DataFragment()).commitNow() }
        screen.waitFor("the statistics") { screen.has("Open incidents: 0") }
        screen.click("Open incidents: 0")
        // The incidents page is recognised by its heading text while no chart on screen has data
        // yet.
        screen.waitFor("the team incidents' page") { screen.has("Open incidents: 0") && barColours().isEmpty() }
        // Going back pops the page, and the statistics' three charts are expected again.
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the statistics again") { barColours().size == 3 }
        screen.click("Team tasks")
        // "Team tasks" disappearing shows that the page replaced the statistics list and was not
        // just added below it.
        screen.waitFor("the team tasks' page") { screen.has("Completed (0%)") && !screen.has("Team tasks") }
    }

    /**
     * The own profile (the home screen's "You" card): its picture takes a new photo, queued as the
     * user's picture; log out signs out: sign-in again, the session and the user's data gone.
     */
    @Test
    fun theOwnProfileTakesANewPhotoAndLogsOut() {
        // Gives the profile a name ("Jane Doe") to wait for, in a user row whose serverId is 0.
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
            "INSERT INTO user (uuid, creationType, serverId, firstName, lastName, status, groupIds) VALUES ('u-me', 'SERVER', 0, 'Jane', 'Doe', 'ACTIVE', '[]')")
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario!!)
        screen.waitFor("the own card") { screen.has("You") }
        screen.click("You")
        screen.waitFor("the own profile") { screen.has("Jane Doe") }
        // Camera and audio permissions are granted beforehand, so tapping the picture goes
        // straight to the camera screen.
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        scenario!!.onActivity { activity ->
            fun header(v: View): View? = if (v is UserProfileHeaderItem) v else (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::header)
            fun picture(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::picture)
            picture(header(activity.window.decorView)!!)!!.performClick()
        }
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        // Exactly one pending media row of type USER with parentIdentifier '0' must appear, which
        // matches the serverId 0 inserted above.
        screen.waitFor("the photo queued as the user's picture") { rows("SELECT * FROM pending_media WHERE mediaType = 'USER' AND parentIdentifier = '0'").size == 1 }
        screen.waitFor("the own profile again") { screen.has("LOG OUT") }
        screen.click("LOG OUT")
        // "Home" disappearing shows that the tabs were left, not just covered by a dialog.
        screen.waitFor("the sign-in screen") { screen.has("User name") && !screen.has("Home") }
        assertFalse(preferences.isLoggedIn())
        // This is polled, because the user rows may be deleted after the sign-in screen is already
        // showing.
        screen.waitFor("the user's data gone") { rows("SELECT * FROM user").isEmpty() }
    }

    /** The charts on the screen, top to bottom. */
    private fun barCharts(): List<BarChart> {
        val charts = mutableListOf<BarChart>()
        fun walk(view: View) { if (view is BarChart) charts += view; (view as? ViewGroup)?.children?.forEach(::walk) }
        // onActivity runs the walk on the main thread and returns only when it is done, so the
        // list is complete when it is returned.
        scenario!!.onActivity { walk(it.window.decorView) }
        return charts
    }

    /** The bar colours of each chart on the screen, top to bottom. */
    private fun barColours(): List<List<Int>> = barCharts().mapNotNull { it.data?.dataSets?.first()?.colors }

    /** The own profile's timeline: an incident entry's media open the media viewer on that entry's media. */
    @Test
    fun aTimelineEntrysMediaOpenInTheMediaViewer() {
        // The signed-in user is user 42 (a timeline is kept for a user id above 0).
        context.getSharedPreferences(app.prefs.AppPreferencesImpl.FILE, Context.MODE_PRIVATE).edit().putLong("user_number", 42).commit()
        // Incident i-1 has one OPEN history entry (5) with two history contents (6 and 7). Each
        // content has one ORIGINAL JPEG, so the timeline entry shows "2 media".
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO user (uuid, creationType, serverId, firstName, lastName, status, groupIds) VALUES ('u-me', 'SERVER', 42, 'Jane', 'Doe', 'ACTIVE', '[]')")
            execSQL("INSERT INTO incident (uuid, serverId, creationType, name, userId, priority, status, categoryIds, source, hasVideo, hasImage) " +
                "VALUES ('i-1', 1, 'SERVER', 'Broken fence', 42, 'NONE', 'OPEN', '[]', 'NONE', 0, 1)")
            execSQL("INSERT INTO incident_history (id, clientDate, incidentUuid, userId, type, priority) VALUES (5, ?, 'i-1', 42, 'OPEN', 'NONE')", arrayOf(System.currentTimeMillis()))
            listOf(6, 7).forEach { id ->
                execSQL("INSERT INTO incident_history_content (id, uuid, localIncidentHistoryId, captured) VALUES ($id, 'hc-$id', 5, 'NONE')")
                execSQL("INSERT INTO incident_content (localIncidentHistoryContentId, fullUrl, mimeType, contentItemType, contentStatus, creationType) " +
                    "VALUES ($id, 'http://localhost/content/$id/original', 'image/jpeg', 'ORIGINAL', 'NONE', 'SERVER')")
            }
        }
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario!!)
        screen.waitFor("the own card") { screen.has("You") }
        screen.click("You")
        // The entry's title and its media count both have to show before the count is tapped.
        screen.waitFor("the entry's media on the timeline") { screen.has("Broken fence") && screen.has("2 media") }
        screen.click("2 media")
        // "1 of 2" shows the viewer opened on the entry's two photos, and the missing title shows
        // that it covers the timeline.
        screen.waitFor("the media viewer on the entry's two photos") { screen.has("1 of 2") && !screen.has("Broken fence") }
    }

    @Test
    fun theAccountPageOpensTheUnscheduledForms() {
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario!!)
        screen.idle()
        screen.click("Account")
        // Clicked without a wait, relying on the account page being ready right after the tab
        // click.
        screen.click("Forms")
        screen.waitFor("the unscheduled forms") { screen.has("Search forms") }
    }

    @Test
    fun accountPageShowsTheUserAndOpensSettings() {
        openSettings()
        screen.click("Beacon scanner")
        // The empty-list text shows the scanner opened with no beacons found.
        screen.waitFor("the beacon scanner, opened to look at") { screen.has("No beacons found yet") }
    }

    @Test
    fun aThemeChosenInSettingsIsStoredAndShownAgain() {
        openSettings()
        // The picker shows the stored theme, "Light", and opens its choices, from which "Dark" is
        // picked.
        screen.click("Light")
        screen.click("Dark")
        // Polls until the preferences hold DARK, in case the value is stored asynchronously.
        screen.waitFor("the theme stored") { preferences.getTheme() == Theme.DARK }
        // Relaunching shows that the choice is read back from storage, not kept by the screen.
        openSettings()
        screen.waitFor("the stored theme shown") { screen.has("Dark") }
    }

    @Test
    fun aLanguagePickedInSettingsBecomesTheAppsLanguage() {
        openSettings()
        screen.click("System default")
        screen.click("Nederlands")
        // AppCompatDelegate holds the per-app locale list; "Nederlands" is expected to give the
        // single tag "nl".
        screen.waitFor("the app's language set") { androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags() == "nl" }
        // The app locale is process-wide, so it is reset to the system default to keep later tests
        // in English.
        androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun resettingTheUserGuideAsksForItAgain() {
        openSettings()
        screen.click("Reset user guide")
        val guides = GlobalContext.get().get<UserGuideEntityDao>()
        // getAllGuides suspends, so runBlocking is used inside the poll; any guide that is not
        // complete counts as the prompt being back.
        screen.waitFor("the guide's prompt stored") { runBlocking { guides.getAllGuides() }.any { !it.complete } }
    }

    /** The device issues (home's device issue action pushes them): a tile per setting that is off opens its settings. */
    @Test
    fun theDeviceIssuesShowTheSettingsThatAreOffAndOpenThem() {
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario!!)
        // Replaces the activity's content with a Voyager Navigator that starts at
        // DeviceIssuesDestination, so home is skipped.
        scenario!!.onActivity { it.setContent { androidx.compose.material.MaterialTheme { cafe.adriel.voyager.navigator.Navigator(DeviceIssuesDestination) } } }
        screen.waitFor("the device issues") { screen.has("Permissions") && screen.has("Battery optimisation") }
        screen.click("Permissions")
        // The shadow records started activities, and nextStartedActivity takes the oldest one,
        // which is expected to open the app's details settings.
        scenario!!.onActivity { assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(it).nextStartedActivity.action) }
    }
}
