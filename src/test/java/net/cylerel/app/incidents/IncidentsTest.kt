package net.cylerel.app.incidents

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppPreferences
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import org.junit.After
import android.location.Location
import app.database2.DatabaseHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The incidents jobs, run as a person would: the app with a session, MainActivity, its tabs. */
@RunWith(RobolectricTestRunner::class)
class IncidentsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var screen: AppScreen
    // The backend stand-in; the app's client takes its address when the app starts.
    private val server = net.cylerel.app.standin.BackendServer()

    @Before
    fun signIn() {
        server.start().pointAppAtIt()
        org.robolectric.shadows.ShadowLog.stream = System.out
        GlobalContext.get().get<AppPreferences>().setAccessToken("access-token")
        GlobalDeepLinkController.dispatch(DeepLink.None)
        // Location is granted (all the time, so the app does not ask again).
        org.robolectric.Shadows.shadowOf(context as android.app.Application).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        screen.idle()
    }

    @After
    fun close() {
        app.tabroot.EmergencyAlertHolder.current.value = null
        scenario.close()
        server.close()
        GlobalDeepLinkController.dispatch(DeepLink.None)
    }

    /** The create-incident widget's link: the report screen opens (in the home tab). */
    private fun openReportScreen() {
        GlobalDeepLinkController.dispatch(DeepLink.CreateIncident)
        screen.waitFor("the report screen") { screen.has("Report an incident") }
    }

    private fun devicePosition() {
        // The device's location service reports a fix; the report's pin starts there.
        val service = context.getSystemService(android.location.LocationManager::class.java)
        org.robolectric.Shadows.shadowOf(service).simulateLocation(Location("gps").apply { latitude = 52.3702; longitude = 4.8952 })
        screen.idle()
    }

    @Test
    fun reportAnIncidentAndFindItInTheFeedAndTheSyncQueue() {
        devicePosition()
        openReportScreen()
        // The text's first line names the incident.
        screen.type("Description", "Broken gate\nThe gate at the north entrance does not close")
        screen.click("High")
        screen.click("Create")
        screen.waitFor("the incident stored") { rows("SELECT * FROM incident").isNotEmpty() }

        val incident = rows("SELECT * FROM incident").single()
        assertEquals("Broken gate", incident["name"])
        assertEquals("HIGH", incident["priority"])
        assertEquals("OPENED", incident["status"])
        // The sync queue holds the open event for the server's channel, with the report in it.
        screen.waitFor("the event queued") { rows("SELECT * FROM remote_operation").isNotEmpty() }
        val operation = rows("SELECT * FROM remote_operation").single()
        assertEquals("INCIDENT_EVENT_OPEN", operation["type"])
        assertEquals("ONEVISION_ZMQ", operation["source"])
        assertEquals("READY", operation["status"])
        assertEquals(incident["uuid"], operation["identifier"])
        assertTrue(operation["payload"]!!.contains("Broken gate"))
        // The event carries the uuid the incident's location was stored under.
        assertTrue(operation["payload"]!!.contains("\"${rows("SELECT uuid FROM incident_history_location").single()["uuid"]}\""))

        // The incidents tab lists it among the open incidents.
        screen.click("Incidents")
        screen.waitFor("the incident in the feed") { screen.has("Broken gate") }
    }

    @Test
    fun reportAnIncidentWithItsPlaceAMentionAndAPhoto() {
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
            .execSQL("INSERT INTO user (uuid, serverId, firstName, lastName, status) VALUES ('u-42', 42, 'Anna', 'Smith', 'ACTIVE')")
        devicePosition()
        openReportScreen()
        screen.type("Description", "Broken gate")
        // The place is where the device is.
        screen.waitFor("the place") { screen.has("52.37020, 4.89520") }
        screen.click("Mentions")
        screen.waitFor("the users to mention") { screen.has("Anna Smith") }
        screen.click("Anna Smith")
        screen.click("Update mentions")
        screen.waitFor("the report again") { screen.has("Report an incident") }
        org.robolectric.Shadows.shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.click("Photos and videos")
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo taken") { screen.has("Done") }
        screen.click("Done")
        screen.waitFor("the photo on the report") { screen.has("Report an incident") && screen.texts().any { it.startsWith("CAP_") } }
        screen.click("Create")
        screen.waitFor("the incident's details") { screen.has("Timeline") }
        val uuid = rows("SELECT uuid FROM incident").single()["uuid"]
        val open = rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_OPEN'").single()["payload"]!!
        // The report carries the mention, the photo and the place.
        assertTrue(open, open.contains(uuid!!) && open.contains("42") && open.contains("CAP_") && open.contains("52.3702"))
    }

    @Test
    fun theWorkListShowsTheLatestOpenIncidentsAndOpensOne() {
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
            .execSQL("INSERT INTO user (uuid, serverId, firstName, lastName, status) VALUES ('u-42', 42, 'Anna', 'Smith', 'ACTIVE')")
        reportIncident("Broken gate")
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("UPDATE incident SET userId = 42")
        // The app opened again: the home screen's work page lists it with its reporter.
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        screen.waitFor("the home screen") { screen.has("You") }
        homeTab(1)
        screen.waitFor("the work list") { screen.has("Broken gate") && screen.has("Anna Smith") && screen.has("All incidents") }
        screen.click("Broken gate")
        screen.waitFor("the incident's details") { screen.has("Timeline") }
    }

    /** Taps the home pager's tab [index] (home, work, feed). */
    private fun homeTab(index: Int) {
        scenario.onActivity { activity ->
            fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> =
                listOfNotNull(v as? androidx.compose.ui.platform.ViewRootForTest) +
                    ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
            val tabs = ArrayList<androidx.compose.ui.semantics.SemanticsNode>()
            fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
                if (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Tab) tabs.add(n)
                n.children.forEach { walk(it) }
            }
            roots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            tabs.filter { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Selected) != null }[index]
                .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        }
        screen.idle()
    }

    @Test
    fun reportAnIncidentWithAI() {
        // Signed in at the tenant's server, whose AI service writes the report.
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        GlobalContext.get().get<AppPreferences>().setAccessToken(server.backend.accessToken("alice", server.url))
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
        devicePosition()
        GlobalDeepLinkController.dispatch(DeepLink.CreateAIIncident)
        screen.waitFor("the AI report") { screen.has("What happened?") }
        screen.type("What happened?", "Water drips from the ceiling of hall B. The floor near the lifts is wet.")
        // The send icon: the backend writes the report, and the report form opens filled with it.
        screen.clickIcon(0)
        screen.waitFor("the written report") { screen.has("Report an incident") && screen.has("Water drips from the ceiling of hall B") }
        screen.click("Create")
        screen.waitFor("the incident stored") { rows("SELECT * FROM incident").isNotEmpty() }
        assertEquals("Water drips from the ceiling of hall B", rows("SELECT name FROM incident").single()["name"])
        screen.waitFor("the event queued") { rows("SELECT * FROM remote_operation").isNotEmpty() }
        assertTrue(rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_OPEN'").single()["payload"]!!.contains("The floor near the lifts is wet."))
    }

    /** Reports an incident through the report screen; its uuid once it is stored. */
    private fun reportIncident(name: String): String {
        devicePosition()
        openReportScreen()
        screen.type("Description", name)
        screen.click("Create")
        screen.waitFor("the incident stored") { rows("SELECT * FROM incident").isNotEmpty() }
        // The new incident's details take the form's place.
        screen.waitFor("the incident's details") { screen.has("Timeline") }
        return rows("SELECT uuid FROM incident").single()["uuid"]!!
    }

    /** Shows [destination] in a navigator of the running app, as the app's screens push it (over the rest of [stack]). */
    private fun open(vararg stack: cafe.adriel.voyager.core.screen.Screen) {
        val destination = stack.last()
        // The app's screens leave first: a screen of the same key (an incident's details) shares its
        // lifecycle and view models until its old copy is gone.
        scenario.onActivity { it.setContent {} }
        screen.idle()
        scenario.onActivity {
            it.setContent {
                // A result store of its own, as MainActivity provides one (the local's default is shared by every test).
                val results = androidx.compose.runtime.remember { net.cylerel.app.core.navigation.NavigationResultStore() }
                androidx.compose.runtime.CompositionLocalProvider(net.cylerel.app.core.navigation.LocalNavigationResultStore provides results) {
                    androidx.compose.material.MaterialTheme { androidx.compose.runtime.key(destination) { cafe.adriel.voyager.navigator.Navigator(stack.toList()) } }
                }
            }
        }
        screen.idle()
    }

    @Test
    fun pickACategoryForAReport() {
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
            .execSQL("INSERT INTO incident_category (id, name, status) VALUES (7, 'Graffiti', 'ACTIVE')")
        devicePosition()
        openReportScreen()
        screen.type("Description", "Painted wall")
        screen.click("Categories")
        screen.waitFor("the categories") { screen.has("Graffiti") }
        screen.click("Graffiti")
        screen.click("Done")
        screen.waitFor("the report screen") { screen.has("Report an incident") }
        screen.click("Create")
        screen.waitFor("the incident stored") { rows("SELECT * FROM incident").isNotEmpty() }
        // The incident carries the picked category.
        val uuid = rows("SELECT uuid FROM incident").single()["uuid"]
        screen.waitFor("the category stored") { rows("SELECT * FROM incident_to_incident_category").isNotEmpty() }
        assertEquals(mapOf("incidentUuid" to uuid, "categoryId" to "7"), rows("SELECT incidentUuid, categoryId FROM incident_to_incident_category").single())
        val open = rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_OPEN'").single()["payload"]!!
        assertTrue(open, Regex("\\{[^}]*\"id\":7[,}]").containsMatchIn(open))
    }

    @Test
    fun reopenAnIncidentWithAReasonAndAPhoto() {
        val uuid = reportIncident("Broken gate")
        open(net.cylerel.app.incidents.incidentreopen.IncidentReopenDestination(uuid))
        screen.waitFor("the reopen screen") { screen.has("Reopen the incident") }
        screen.type("Reason", "The gate broke again")
        // A photo taken with the camera is attached to the reopen.
        org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.click("Add a photo or video")
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo taken") { screen.has("Done") }
        screen.click("Done")
        screen.waitFor("the photo on the reopen") { screen.texts().any { it.startsWith("CAP_") } }
        screen.click("REOPEN")
        screen.waitFor("the incident reopened") { rows("SELECT status FROM incident").single()["status"] == "REOPENED" }
        val reopen = rows("SELECT * FROM remote_operation WHERE type = 'INCIDENT_EVENT_REOPEN'").single()
        // The event names the incident and carries the reason as its comment.
        assertTrue(reopen["payload"]!!.contains(uuid))
        assertTrue(reopen["payload"]!!.contains("The gate broke again"))
    }

    @Test
    fun leaveAReopenAndItsPhotoIsRemoved() {
        openTheCameraOnAReopen()
        takeAPhotoThenLeave("OK")
    }

    /** From the camera: takes a photo, leaves its screen by back and [confirm], and sees the photo's file removed. */
    private fun takeAPhotoThenLeave(confirm: String) {
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo taken") { screen.has("Done") }
        screen.click("Done")
        screen.waitFor("the photo on the screen") { screen.texts().any { it.startsWith("CAP_") } }
        val photo = photoFile(screen.texts().first { it.startsWith("CAP_") })
        // Back asks before leaving; confirming leaves and removes the photo taken.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the exit question") { screen.has(confirm) }
        screen.click(confirm)
        screen.waitFor("the photo removed") { !photo.exists() }
    }

    /** The reopen screen of a reported incident, its camera asked for with the camera allowed. */
    private fun openTheCameraOnAReopen() {
        open(net.cylerel.app.incidents.incidentreopen.IncidentReopenDestination(reportIncident("Broken gate")))
        screen.waitFor("the reopen screen") { screen.has("Reopen the incident") }
        org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.click("Add a photo or video")
    }

    @Test
    fun deleteAPhotoInThePhotoEditorBeforeItIsAttached() {
        openTheCameraOnAReopen()
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo listed") { screen.texts().any { it.startsWith("CAP_") } }
        // The listed photo opens the photo editor; deleted there, it is not attached.
        screen.click(screen.texts().first { it.startsWith("CAP_") })
        screen.waitFor("the photo editor") { screen.has("Delete") }
        screen.click("Delete")
        screen.waitFor("the editor closed") { !screen.has("Delete") }
        screen.click("Done")
        screen.waitFor("the reopen screen") { screen.has("Reopen the incident") }
        assertTrue(screen.texts().none { it.startsWith("CAP_") })
    }

    @Test
    fun reviewAVideoInTheVideoEditor() {
        openTheCameraOnAReopen()
        screen.waitFor("the camera") { screen.has("Video") }
        screen.click("Video")
        screen.click("Record")
        screen.waitFor("the recording") { screen.has("Stop") }
        screen.click("Stop")
        screen.waitFor("the video listed") { screen.texts().any { it.startsWith("CAP_") } }
        // The listed video opens the video editor (before, after or neither); Close leaves it.
        screen.click(screen.texts().first { it.startsWith("CAP_") })
        screen.waitFor("the video editor") { screen.has("Neither") }
        screen.click("Close")
        screen.waitFor("the editor closed") { !screen.has("Neither") }
    }

    @Test
    fun closeAnIncidentWithAnEditedPhotoAndGoHome() {
        val uuid = reportIncident("Broken gate")
        // As the details' menu opens it (a menu's popup never idles under Robolectric).
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(uuid), net.cylerel.app.incidents.incidentclose.old.OldIncidentCloseDestination(uuid))
        screen.waitFor("the close screen") { screen.has("CLOSE") }
        screen.type("Corrective action", "Hinge replaced")
        org.robolectric.Shadows.shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.click("Add a photo or video")
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo taken") { screen.has("Done") }
        screen.click("Done")
        screen.waitFor("the photo on the close") { screen.texts().any { it.startsWith("CAP_") } }
        // The photo opens in the photo editor; a stroke drawn there is written into its file.
        val photo = screen.texts().first { it.startsWith("CAP_") }
        screen.click(photo)
        screen.waitFor("the photo editor") { screen.has("Undo") }
        val file = photoFile(photo)
        val before = file.lastModified()
        drawStroke()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the discard question") { screen.has("The drawing on this photo will be lost.") }
        screen.click("Cancel")
        screen.click("Done")
        screen.waitFor("the close screen again") { screen.has("CLOSE") && screen.has(photo) }
        assertTrue(file.lastModified() > before)
        screen.click("CLOSE")
        screen.waitFor("the incident closed") { rows("SELECT status FROM incident").single()["status"] == "CLOSED" }
        val close = rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_CLOSE'").single()["payload"]!!
        assertTrue(close, close.contains(uuid) && close.contains("Hinge replaced") && close.contains(photo))
        // Closed, the app goes home: the stack back to its root (here the details it was opened from).
        screen.waitFor("the stack's root") { screen.has("Timeline") && !screen.has("CLOSE") }
    }

    /** The file of the camera's photo named [name] (the camera keeps what it takes in the app's files). */
    private fun photoFile(name: String): java.io.File =
        context.filesDir.walkTopDown().first { it.isFile && it.nameWithoutExtension == name }

    /** Draws a stroke on the photo editor's photo, as a finger would. */
    private fun drawStroke() {
        scenario.onActivity { activity ->
            fun find(view: android.view.View): android.view.View? =
                if (view is net.cylerel.app.camera.photoeditor.PhotoEditorFragment.DrawingView) view
                else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val canvas = requireNotNull(find(activity.window.decorView))
            val time = android.os.SystemClock.uptimeMillis()
            listOf(android.view.MotionEvent.ACTION_DOWN to 10f, android.view.MotionEvent.ACTION_MOVE to 40f, android.view.MotionEvent.ACTION_UP to 40f)
                .forEach { (action, at) -> canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, at, at, 0)) }
        }
        screen.idle()
    }

    @Test
    fun aClosedTwitterIncidentGoesOnToACommentOnIt() {
        val uuid = reportIncident("Tweet about a broken gate")
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("UPDATE incident SET source = 'TWITTER'")
        open(net.cylerel.app.incidents.incidentclose.old.OldIncidentCloseDestination(uuid))
        screen.waitFor("the close screen") { screen.has("Close the incident") }
        screen.type("Corrective action", "Hinge replaced")
        screen.click("CLOSE")
        // Closed, a Twitter incident is answered: its comment screen opens.
        screen.waitFor("the comment screen") { screen.has("Comment on the incident") }
        screen.type("Write a comment", "Fixed, thank you")
        screen.click("SEND")
        screen.waitFor("the answer queued") {
            rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").any { it["payload"]!!.contains("Fixed, thank you") }
        }
    }

    @Test
    fun theOldCloseFragmentAddsTheCamerasPhotoAndATwitterIncidentGoesOnToItsComment() {
        val uuid = reportIncident("Tweet about a broken gate")
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("UPDATE incident SET source = 'TWITTER'")
        // The old close fragment over MainActivity (nothing in the app opens it), on the incident's args.
        scenario.onActivity { it.setContent {} }
        scenario.onActivity { a ->
            val fragment = net.cylerel.app.incidents.incidentclose.IncidentCloseFragment()
            fragment.arguments = android.os.Bundle().apply { putParcelable("OVER_C_KEY_ARG", net.cylerel.app.core.navigation.NavigationArgs.IncidentArgs(uuid)) }
            a.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        }
        screen.waitFor("the close fragment") { screen.has("Close the incident") }
        screen.type("Corrective action", "Hinge replaced")
        org.robolectric.Shadows.shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.click("Add a photo or video")
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo taken") { screen.has("Done") }
        screen.click("Done")
        // The camera's photo comes back to the fragment (its onNavigationResult) and is on the close.
        screen.waitFor("the photo on the close") { screen.has("Close the incident") && screen.texts().any { it.startsWith("CAP_") } }
        val photo = screen.texts().first { it.startsWith("CAP_") }
        screen.click("CLOSE")
        screen.waitFor("the incident closed") { rows("SELECT status FROM incident").single()["status"] == "CLOSED" }
        assertTrue(rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_CLOSE'").single()["payload"]!!.contains(photo))
        // Closed, a Twitter incident is answered: its comment screen takes the fragment's place.
        screen.waitFor("the comment screen") { screen.has("Comment on the incident") && !screen.has("Close the incident") }
    }

    @Test
    fun commentOnAnIncident() {
        val uuid = reportIncident("Broken gate")
        open(net.cylerel.app.incidents.zenrovel.ZenroVelDestination(uuid))
        screen.waitFor("the comment screen") { screen.has("Comment on the incident") }
        screen.type("Write a comment", "  The lock is missing too ")
        screen.click("SEND")
        val details = "SELECT * FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'"
        screen.waitFor("the comment queued") { rows(details).isNotEmpty() }
        // The comment is sent trimmed, on the incident it was written for.
        val payload = rows(details).single()["payload"]!!
        assertTrue(payload.contains(uuid))
        assertTrue(payload.contains("\"The lock is missing too\""))
        // Under the uuid the comment was stored under.
        assertTrue(payload.contains("\"${rows("SELECT uuid FROM incident_history_comment").single()["uuid"]}\""))
    }

    @Test
    fun editAComment() {
        val uuid = reportIncident("Broken gate")
        open(net.cylerel.app.incidents.zenrovel.ZenroVelDestination(uuid))
        screen.waitFor("the comment screen") { screen.has("Comment on the incident") }
        screen.type("Write a comment", "The lock is missing")
        screen.click("SEND")
        screen.waitFor("the comment stored") { rows("SELECT * FROM incident_history_comment").isNotEmpty() }
        val comment = rows("SELECT uuid FROM incident_history_comment").single()["uuid"]!!

        open(net.cylerel.app.incidents.editincidentcomment.EditZenroVelDestination(uuid, comment))
        screen.waitFor("the comment loaded") { screen.has("The lock is missing") }
        screen.type("Write a comment", "The lock and the chain are missing")
        screen.click("SAVE")
        screen.waitFor("the comment edited") {
            rows("SELECT text FROM incident_history_comment").single()["text"] == "The lock and the chain are missing"
        }
        // The edit goes to the server as an update of that comment.
        val events = rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'")
        assertTrue(events.any { it["payload"]!!.contains(comment) && it["payload"]!!.contains("The lock and the chain are missing") })
    }

    @Test
    fun openAnIncidentFromTheFeedAndChangeItsPriority() {
        val uuid = reportIncident("Broken gate")
        screen.click("Incidents")
        screen.waitFor("the incident in the feed") { screen.has("Broken gate") }
        screen.click("Broken gate")
        screen.waitFor("the incident's details") { screen.has("Priority") && screen.has("Timeline") }
        screen.click("High")
        screen.waitFor("the priority stored") { rows("SELECT priority FROM incident").single()["priority"] == "HIGH" }
        // The change goes to the server as a details event of that incident.
        val events = rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'")
        assertTrue(events.any { it["payload"]!!.contains(uuid) && it["payload"]!!.contains("HIGH") })
    }

    @Test
    fun openAnIncidentAndSeeItsTimelineWithAComment() {
        val uuid = reportIncident("Broken gate")
        open(net.cylerel.app.incidents.zenrovel.ZenroVelDestination(uuid))
        screen.waitFor("the comment screen") { screen.has("Comment on the incident") }
        screen.type("Write a comment", "The lock is missing")
        screen.click("SEND")
        screen.waitFor("the comment stored") { rows("SELECT * FROM incident_history_comment").isNotEmpty() }
        // A pending translation of some other text leaves this timeline as it is.
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("INSERT INTO translation " +
            "(uuid, status, sourceLanguage, targetLanguage, text, lastRequestDate, retryCount) VALUES ('Other', 'PENDING', 'en', 'fr', 'Other', 0, 0)")
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(uuid))
        // The timeline (the first tab) shows the comment as the app quotes it.
        screen.waitFor("the comment in the timeline") { screen.has("\"The lock is missing\"") }
        screen.click("Comments")
        screen.waitFor("the comments tab") { screen.has("Edit the comment") && screen.has("\"The lock is missing\"") }
        // Hiding it marks it deleted and queues the change.
        screen.click("Hide")
        screen.waitFor("the comment hidden") { rows("SELECT deleted FROM incident_history_comment").single()["deleted"] == "1" }
    }

    @Test
    fun openTheMapOfAnIncidentsPlaceFromItsDetails() {
        val uuid = reportIncident("Broken gate")
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(uuid))
        screen.waitFor("the map control") { screen.has("Map") }
        // Not from Twitter: nothing to reply to.
        assertFalse(screen.has("Replies"))
        screen.click("Map")
        // The map opens read-only at the incident's place (the device's position when it was reported).
        fun pin(fm: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? =
            fm.fragments.firstNotNullOfOrNull { it as? net.cylerel.app.maps.PinSelectionMapFragment ?: pin(it.childFragmentManager) }
        var args: net.cylerel.app.core.navigation.NavigationArgs.PinSelectionArgs? = null
        screen.waitFor("the pin map") { scenario.onActivity { a -> args = pin(a.supportFragmentManager)?.requireArguments()?.getParcelable("OVER_C_KEY_ARG") }; args != null }
        assertEquals(listOf(52.3702, 4.8952, true), listOf(args!!.latitude, args!!.longitude, args!!.readOnly))
    }

    @Test
    fun openTheRepliesOfATwitterIncidentFromItsDetails() {
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        server.backend.addReplyTemplate("acme", 3, "Thanks", listOf(Triple(5L, "Thank you, it is fixed", "en"), Triple(6L, "Dank je, het is gemaakt", "nl")))
        server.backend.addReplyTemplate("acme", 4, "Later", listOf(Triple(7L, "We will look at it", "en")))
        GlobalContext.get().get<AppPreferences>().setAccessToken(server.backend.accessToken("alice", server.url))
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
        val uuid = reportIncident("Tweet about a broken gate")
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("UPDATE incident SET source = 'TWITTER'")
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(uuid))
        screen.waitFor("the replies control") { screen.has("Replies") }
        screen.click("Replies")
        // The English templates, fetched and stored; one is sent as the incident's reply.
        screen.waitFor("the incident's reply templates") { screen.has("We will look at it") && screen.has("Thank you, it is fixed") }
        assertFalse(screen.has("Dank je, het is gemaakt"))
        assertEquals(3, rows("SELECT * FROM template_reply_message").size)
        screen.click("Thank you, it is fixed")
        screen.click("Send")
        screen.waitFor("the reply queued") { rows("SELECT * FROM remote_operation WHERE type = 'INCIDENT_EVENT_TWITTER_REPLY_SUBMITTED'").isNotEmpty() }
        val reply = rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_TWITTER_REPLY_SUBMITTED'").single()["payload"]!!
        assertTrue(reply, reply.contains(uuid) && reply.contains("Thank you, it is fixed"))
    }

    @Test
    fun mentionAUser() {
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
            .execSQL("INSERT INTO user (uuid, serverId, firstName, lastName, status) VALUES ('u-42', 42, 'Anna', 'Smith', 'ACTIVE')")
        val uuid = reportIncident("Broken gate")
        // Reported by a colleague (the reporter cannot update mentions).
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("UPDATE incident SET userId = 99")
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(uuid))
        screen.waitFor("the incident's details") { screen.has("Mentions") }
        screen.click("Mentions")
        screen.waitFor("the users to mention") { screen.has("Anna Smith") }
        screen.click("Anna Smith")
        screen.click("Update mentions")
        // The incident mentions her: stored on its history and queued for the server.
        screen.waitFor("the mention stored") { rows("SELECT userId, action FROM incident_history_tagged").contains(mapOf("userId" to "42", "action" to "ADD")) }
        screen.waitFor("the mention queued") { rows("SELECT * FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").isNotEmpty() }
        screen.idle()
        val event = rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").single()["payload"]!!
        assertTrue(event.contains(uuid) && event.contains("42"))
    }

    @Test
    fun editTheSummary() {
        val uuid = reportIncident("Broken gate")
        // As the details' menu opens it (a menu's popup never idles under Robolectric).
        open(net.cylerel.app.incidents.editsummary.EditIncidentSummaryDestination(uuid))
        screen.waitFor("the summary form") { screen.has("Summary") }
        screen.type("Summary", "Hinge replaced, gate closes again")
        screen.click("Save")
        // The summary is the incident's corrective action, queued for the server.
        screen.waitFor("the summary queued") {
            rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").any { it["payload"]!!.contains("Hinge replaced, gate closes again") }
        }
        // Under the uuid the stored action has.
        val action = rows("SELECT uuid FROM incident_history_corrective_action").single()["uuid"]!!
        assertTrue(rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").any { it["payload"]!!.contains(action) })
    }

    @Test
    fun leaveASummaryEditAndItsPhotoIsRemoved() {
        open(net.cylerel.app.incidents.editsummary.EditIncidentSummaryDestination(reportIncident("Broken gate")))
        screen.waitFor("the summary form") { screen.has("Summary") }
        org.robolectric.Shadows.shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.click("Add a photo or video")
        takeAPhotoThenLeave("Leave")
    }

    @Test
    fun pickACategoryForAnIncident() {
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
            .execSQL("INSERT INTO incident_category (id, name, status) VALUES (7, 'Graffiti', 'ACTIVE')")
        val uuid = reportIncident("Painted wall")
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(uuid))
        screen.waitFor("the incident's details") { screen.has("Categories") }
        screen.click("Categories")
        screen.waitFor("the categories") { screen.has("Graffiti") }
        screen.click("Graffiti")
        screen.click("Done")
        screen.waitFor("the category stored") { rows("SELECT categoryId FROM incident_to_incident_category WHERE incidentUuid = '$uuid'").isNotEmpty() }
        // Back on the details, the timeline's entry shows the category added (its category row view).
        screen.waitFor("the category in the timeline") { screen.has("Graffiti") && !screen.has("Done") }
        val details = rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").single()["payload"]!!
        assertTrue(details, Regex("\\{[^}]*\"id\":7[,}]").containsMatchIn(details))
    }

    @Test
    fun attachAReportTheServerHoldsFromTheCompletedTab() {
        // The unscheduled form 7's one report is the server's (not on this device); signed in there.
        net.cylerel.app.forms.FormsTest().completedForm(7, "Safety walk", "Walk checklist", "UNSCHEDULED")
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("DELETE FROM form_page_report")
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        server.backend.addFormActivity("acme", standin.backend.BackendStandIn.FormActivity(90, 7, 7, 9, "UNSCHEDULED", 42, "ev-90",
            "${java.time.Instant.now().minusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS)}", mapOf(1L to mapOf("w-1" to "Shut")), "Walk checklist", listOf(1L)))
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(reportIncident("Broken gate")))
        GlobalContext.get().get<AppPreferences>().setAccessToken(server.backend.accessToken("alice", server.url))
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
        screen.waitFor("the incident's details") { screen.has("Forms") }
        screen.click("Forms")
        screen.waitFor("the attach action") { screen.has("Attach a form") }
        screen.click("Attach a form")
        screen.waitFor("the server's report in the Completed tab") { screen.has("Walk checklist") }
        screen.click("Walk checklist")
        // Attached: the Forms tab lists it, the DETAILS event names it with its form, the timeline shows it.
        screen.waitFor("the report attached") { screen.has("Attach a form") && screen.has("Walk checklist") }
        screen.waitFor("the report queued") {
            rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").any { it["payload"]!!.contains("ev-90") && it["payload"]!!.contains("\"formId\":7") }
        }
        screen.click("Timeline")
        screen.waitFor("the report on the timeline") { "Walk checklist" in formRows() }
        // A new report of that form (the selection's Forms tab) still fills in, completes and is attached as its own.
        screen.click("Forms")
        screen.waitFor("the attach action again") { screen.has("Attach a form") }
        screen.click("Attach a form")
        screen.waitFor("the selection") { screen.has("Forms") && screen.has("Walk checklist") }
        attachANewWalkReport()
    }

    @Test
    fun attachACompletedFormToAnIncident() {
        net.cylerel.app.forms.FormsTest().completedForm(7, "Safety walk", "Walk checklist", "UNSCHEDULED")
        net.cylerel.app.forms.FormsTest().completedForm(8, "Daily round", "Round checklist", "UNSCHEDULED")
        val uuid = reportIncident("Broken gate")
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(uuid))
        screen.waitFor("the incident's details") { screen.has("Forms") }
        screen.click("Forms")
        screen.waitFor("the attach action") { screen.has("Attach a form") }
        // A form picked and left unfilled (back from its pages) attaches nothing and sends nothing.
        screen.click("Attach a form")
        screen.waitFor("the selection") { screen.has("Walk checklist") }
        screen.click("Forms")
        screen.waitFor("the available forms") { screen.has("0/2") }
        screen.click("Walk checklist")
        screen.waitFor("the form's pages") { screen.has("Page 1") }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the details, nothing attached") { screen.has("Attach a form") }
        screen.idle()
        assertTrue(rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").isEmpty())
        assertFalse(screen.has("Remove"))
        screen.click("Timeline")
        screen.idle()
        assertTrue(formRows().isEmpty())
        screen.click("Forms")
        screen.waitFor("the attach action again") { screen.has("Attach a form") }
        screen.click("Attach a form")
        screen.waitFor("the completed forms") { screen.has("Walk checklist") }
        screen.click("Walk checklist")
        // Back on the details, the report is attached under its form's name, queued for the server with its event uuid and form.
        screen.waitFor("the form attached") { screen.has("Attach a form") && screen.has("Walk checklist") }
        screen.waitFor("the form queued") {
            rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").any { it["payload"]!!.contains("event-7") && it["payload"]!!.contains("\"formId\":7") }
        }
        // The timeline lists the report at once.
        screen.click("Timeline")
        screen.waitFor("the report on the timeline") { "Walk checklist" in formRows() }
        screen.click("Forms")
        // The attached report opens its form's pages.
        screen.click("Walk checklist")
        screen.waitFor("the form's pages") { screen.has("Page 1") && screen.has("Page 2") }
        // The details closed and opened again: the timeline still lists it.
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(uuid))
        screen.waitFor("the details again") { screen.has("Timeline") }
        screen.click("Timeline")
        screen.waitFor("the report on the timeline after reopening") { "Walk checklist" in formRows() }
        // and the Forms tab still lists it; a form attached later is sent beside it, and one removed stays removed.
        screen.click("Forms")
        screen.waitFor("the form listed after reopening") { screen.has("Walk checklist") && screen.has("Remove") }
        screen.click("Attach a form")
        screen.waitFor("the completed forms again") { screen.has("Round checklist") }
        screen.click("Round checklist")
        screen.waitFor("both forms queued") {
            rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").any { it["payload"]!!.contains("event-7") && it["payload"]!!.contains("event-8") }
        }
        val both = listOf("Walk checklist", "Round checklist")
        screen.waitFor("both forms listed") { both.all { screen.has(it) } }
        screen.click("Remove")
        screen.waitFor("one form removed") { both.count { screen.has(it) } == 1 }
        val kept = both.single { screen.has(it) }
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(uuid))
        screen.waitFor("the details once more") { screen.has("Forms") }
        screen.click("Forms")
        screen.waitFor("only the form kept") { both.filter { screen.has(it) } == listOf(kept) }
        // The timeline still shows the removed form on the entry that added it, and struck through on the one that removed it.
        val removed = both.single { it != kept }
        screen.click("Timeline")
        screen.waitFor("the removed form on its add and its removal") { formRows(struck = false).count { it == removed } == 1 && formRows(struck = true) == listOf(removed) }
    }

    @Test
    fun attachAnAvailableFormWithNoReportYet() {
        net.cylerel.app.forms.FormsTest().completedForm(7, "Safety walk", "Walk checklist", "UNSCHEDULED")
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("DELETE FROM form_page_report")
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(reportIncident("Broken gate")))
        screen.waitFor("the incident's details") { screen.has("Forms") }
        screen.click("Forms")
        screen.waitFor("the attach action") { screen.has("Attach a form") }
        screen.click("Attach a form")
        screen.waitFor("the selection") { screen.has("Forms") }
        attachANewWalkReport()
        // Picked again, the unfinished report (1/2) goes on at page 2; once completed (2/2), the form's next report is new and attached as its own.
        for ((row, page) in listOf("1/2" to "Page 2", "2/2" to "Page 1")) {
            screen.click("Attach a form")
            screen.waitFor("the selection") { screen.has("Forms") }
            attachANewWalkReport(row, page)
        }
        val sent = { rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").map { Regex("\"fillId\":\"([^\"]+)\"").findAll(it["payload"]!!).map { m -> m.groupValues[1] }.toList() } }
        screen.waitFor("two reports attached") { sent().flatten().toSet().size == 2 }
        // Each DETAILS sent names each of the incident's forms once, the reopened report among them.
        assertEquals(listOf(1, 1, 2), sent().map { it.size })
    }

    /**
     * In the attach selection: its Forms tab, Walk checklist (its row reading [row]), its [page] completed. Back on the
     * details, the report its pages start is the one attached (queued for the server).
     */
    private fun attachANewWalkReport(row: String = "0/2", page: String = "Page 1") {
        screen.click("Forms")
        screen.waitFor("the available form") { screen.has("Walk checklist") && screen.has(row) }
        screen.click("Walk checklist")
        screen.waitFor("the form's pages") { screen.has(page) }
        screen.click(page)
        screen.waitFor("the page") { screen.has("Complete and continue") }
        screen.click("Complete and continue")
        screen.waitFor("the form's pages again") { screen.has("Page 2") }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the new report attached") {
            rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_DETAILS'").any { Regex("\"fillId\":\"[0-9]+\\.[-0-9a-f]+\"").containsMatchIn(it["payload"]!!) }
        }
    }

    @Test
    fun addTwoPhotosToAnIncidentAndOpenTheFirstInTheGallery() {
        val uuid = reportIncident("Broken gate")
        open(net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination(uuid))
        screen.waitFor("the incident's details") { screen.has("Attachments") }
        screen.click("Attachments")
        org.robolectric.Shadows.shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val photos = ArrayList<String>()
        repeat(2) {
            screen.click("Add a photo or video")
            screen.waitFor("the camera") { screen.has("Take photo") }
            screen.click("Take photo")
            screen.waitFor("the photo taken") { screen.has("Done") }
            screen.click("Done")
            // The photo is the incident's (stored with its local file, once) and listed in its attachments.
            screen.waitFor("the photo attached") { screen.texts().count { it.startsWith("CAP_") } == photos.size + 1 }
            assertEquals(photos.size + 1, rows("SELECT fullUrl FROM incident_content").size)
            photos += screen.texts().single { it.startsWith("CAP_") && it !in photos }
        }
        // The first photo opens the gallery at its own page (the gallery pages them oldest first).
        screen.click(photos[0])
        screen.waitFor("the gallery at the first photo") { screen.has("1 / 2") }
    }

    @Test
    fun broadcastAnEmergencyAlert() {
        GlobalDeepLinkController.dispatch(DeepLink.EmergencyAlert)
        screen.waitFor("the alert screen") { screen.has("Broadcast Alert") }
        screen.click("Gas Leak")
        screen.click("Broadcast Alert")
        screen.waitFor("the alert's incident") { rows("SELECT * FROM incident").isNotEmpty() }
        val incident = rows("SELECT * FROM incident").single()
        assertEquals("HIGH", incident["priority"])
        // The alert is the app's current one, with its incident.
        screen.waitFor("the alert in force") { app.tabroot.EmergencyAlertHolder.current.value != null }
        assertEquals(app.tabroot.EmergencyAlert("Gas Leak", incident["uuid"]!!), app.tabroot.EmergencyAlertHolder.current.value)
    }

    @Test
    fun aReportWithoutANameIsRefused() {
        devicePosition()
        openReportScreen()
        screen.type("Description", "   ")
        screen.click("Create")
        screen.waitFor("the name error") { screen.has("Give the incident a name") }
        assertTrue(rows("SELECT * FROM incident").isEmpty())
        assertTrue(rows("SELECT * FROM remote_operation").isEmpty())
        assertFalse(screen.has("Broken gate"))
    }

    @Test
    fun allIncidentReportsGroupedByIncidentOpenTheIncidentsReports() {
        // The tenant's server holds two reports of the incident (server id 31); the app fetches them.
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        for (id in 1L..2L) server.backend.addReport("acme", id, "Gate report $id", "2026-01-0${id}T10:00:00Z", 31)
        GlobalContext.get().get<AppPreferences>().setAccessToken(server.backend.accessToken("alice", server.url))
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
        reportIncident("Broken gate")
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("UPDATE incident SET serverId = 31, modifiedDate = 0")
        open(net.cylerel.app.incidentreports.allreports.AllIncidentReportsDestination)
        screen.waitFor("the incident's row") { screen.has("Broken gate") && screen.has("2") }
        screen.click("Broken gate")
        screen.waitFor("its reports") { screen.has("Gate report 1") && screen.has("Gate report 2") }
    }

    @Test
    fun searchIncidentsByTextAndTwoFilters() {
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        listOf("Broken gate" to "HIGH", "Broken window" to "LOW", "Spilled oil" to "HIGH").forEachIndexed { i, (name, priority) ->
            db.execSQL("INSERT INTO incident (uuid, serverId, creationType, name, priority, status, categoryIds, source, hasVideo, hasImage, modifiedDate) " +
                "VALUES (?, ?, 'SERVER', ?, ?, 'OPENED', '[]', 'NONE', 0, 0, ?)", arrayOf<Any>("i-$i", i, name, priority, System.currentTimeMillis()))
        }
        screen.click("Incidents")
        screen.waitFor("the feed") { screen.has("Spilled oil") }
        screen.clickIcon(1) // the feed's search action (sort, search, reports)
        screen.waitFor("the search") { screen.has("Search incidents") }
        screen.type("Search incidents", "broken")
        screen.waitFor("the text's matches") { screen.has("Broken gate") && screen.has("Broken window") && !screen.has("Spilled oil") }
        screen.click("Low priority")
        screen.waitFor("the filter") { !screen.has("Broken gate") && screen.has("Broken window") }
        screen.click("Closed") // a second filter: no closed low-priority incident
        screen.waitFor("the empty state") { screen.has("No incidents found") }
    }

    @Test
    fun generateAReportOfAnIncident() {
        // The incident (server id 31) has no report yet; one is asked for and shows as being generated.
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        GlobalContext.get().get<AppPreferences>().setAccessToken(server.backend.accessToken("alice", server.url))
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
        reportIncident("Broken gate")
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("UPDATE incident SET serverId = 31, modifiedDate = 0")
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("INSERT INTO user (uuid, serverId, firstName, lastName, status) " +
            "VALUES ('u-me', ?, 'Alice', 'Smith', 'ACTIVE')", arrayOf(GlobalContext.get().get<AppPreferences>().getCurrentUserId()))
        open(net.cylerel.app.incidentreports.reports.IncidentReportsDestination(31))
        screen.waitFor("no reports") { screen.has("No reports yet") }
        screen.click("Generate report")
        screen.waitFor("the new report") { screen.has("Being generated") && screen.has("Broken gate") }
        val asked = server.backend.received.single { it.path == "/api/v1/report/generated" }.body.readUtf8()
        assertTrue(asked, asked.contains("\"INCIDENT_REPORT\"") && asked.contains("\"filterValue\":\"31\""))
        // Its recipient is the user, by id and name.
        val me = GlobalContext.get().get<AppPreferences>().getCurrentUserId()
        assertTrue(asked, asked.contains("\"userId\":$me,\"recipientName\":\"Alice Smith\""))
    }

    @Test
    fun theFeedsSearchSyncBringsTheServersIncidentsAndTheRecommendationsListThem() {
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        server.backend.addIncident("acme", standin.backend.BackendStandIn.Incident(51, "inc-51", "Flooded basement", "OPENED"))
        server.backend.addIncident("acme", standin.backend.BackendStandIn.Incident(52, "inc-52", "Blocked exit", "CLOSED"))
        server.backend.addIncident("acme", standin.backend.BackendStandIn.Incident(61, "inc-61", "Unattended bag", "PENDING"))
        // The invalidated incident holds a history entry with a comment and a form report.
        val history = net.cylerel.app.core.network.model.incident.IncidentHistoryApiModel(uuid = "h-62", type = net.cylerel.app.core.enums.incident.IncidentType.DETAILS,
            clientDate = java.util.Date(), serverDate = java.util.Date(), comments = listOf(net.cylerel.app.core.network.model.incident.IncidentHistoryCommentApiModel("c-62", "Only steam", net.cylerel.app.core.enums.incident.IncidentAction.ADD)),
            formReports = listOf(net.cylerel.app.core.network.model.incident.IncidentHistoryFormApiModel("ev-9", formName = "Walk checklist", action = net.cylerel.app.core.enums.incident.IncidentAction.ADD, formReportId = 70)))
        server.backend.addIncident("acme", standin.backend.BackendStandIn.Incident(62, "inc-62", "False alarm", "INVALIDATED", histories = listOf(history)))
        GlobalContext.get().get<AppPreferences>().setAccessToken(server.backend.accessToken("alice", server.url))
        GlobalContext.get().get<AppPreferences>().setClusterUrl(server.url)
        screen.click("Incidents")
        screen.waitFor("the server's open incident in the feed") { screen.has("Flooded basement") }
        assertFalse(screen.has("Blocked exit"))
        assertEquals("51", rows("SELECT serverId FROM incident WHERE uuid = 'inc-51'").single()["serverId"])
        // The closed tab, picked, brings the server's closed incident.
        screen.click("Closed")
        screen.waitFor("the server's closed incident in the feed") { screen.has("Blocked exit") }
        screen.click("Recommendations")
        screen.waitFor("the pending incident") { screen.has("Unattended bag") }
        assertFalse(screen.has("Flooded basement"))
        screen.click("Invalidated")
        screen.waitFor("the invalidated incident") { screen.has("False alarm") }
        // Its details' timeline shows its comment and its form report's row.
        screen.click("False alarm")
        screen.waitFor("the timeline's comment and form report") { screen.has("\"Only steam\"") && "Walk checklist" in formRows() }
    }

    /** The texts of the timeline's form report rows on screen ([struck]: only those struck through, or only those not). */
    private fun formRows(struck: Boolean? = null) = ArrayList<String>().also { out -> scenario.onActivity { a ->
        fun walk(v: android.view.View, row: Boolean) { if (row && v is android.widget.TextView && (struck == null || (v.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0) == struck)) out.add(v.text.toString())
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it), row || v is net.cylerel.app.incidents.incidentsummary.IncidentTimelineFormItemView) } } }
        walk(a.window.decorView, false) } }

    @Test
    fun aReportsCategoriesTagTheirGroups() {
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        db.execSQL("INSERT INTO incident_category (id, name, status) VALUES (7, 'Graffiti', 'ACTIVE'), (8, 'Litter', 'ACTIVE')")
        db.execSQL("INSERT INTO incident_category_to_group (categoryId, groupId) VALUES (7, 5), (8, 6)")
        devicePosition()
        openReportScreen()
        screen.type("Description", "Painted wall")
        screen.click("Categories")
        screen.waitFor("the categories") { screen.has("Graffiti") && screen.has("Litter") }
        screen.click("Graffiti")
        screen.click("Litter")
        screen.click("Done")
        screen.waitFor("the report screen") { screen.has("Report an incident") }
        screen.click("Create")
        screen.waitFor("the event queued") { rows("SELECT * FROM remote_operation WHERE type = 'INCIDENT_EVENT_OPEN'").isNotEmpty() }
        // The open event tags each category's group.
        val open = rows("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_OPEN'").single()["payload"]!!
        assertTrue(open, open.contains("{\"groupId\":5,") && open.contains("{\"groupId\":6,"))
    }

    @Test
    fun incidentsTabShowsTheFeed() {
        screen.click("Incidents")
        screen.waitFor("the feed's tabs") { screen.has("Open") && screen.has("Closed") }
        assertTrue(screen.has("Recommendations"))
    }
}

/** The rows of one of the app's tables, as column-to-value maps (what the app's database holds). */
internal fun rows(sql: String): List<Map<String, String?>> {
    val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.readableDatabase
    val out = ArrayList<Map<String, String?>>()
    db.query(sql).use { c ->
        while (c.moveToNext()) out.add((0 until c.columnCount).associate { c.getColumnName(it) to c.getString(it) })
    }
    return out
}
