/*
 * Drives MainActivity under Robolectric through deep links, the global search, pickers and forms,
 * and checks what ends up in the Room tables, on the BackendServer or in Firestore. Device input
 * is handed straight to the app's listeners: an NFC Intent to NfcTags, beacon lists to AltBeacon's
 * ranging notifiers, and points to the Mapbox map's click listeners. Each test runs inside one of
 * three wrappers. withSensor stores a sensor and a token before launch. signedIn logs in against a
 * BackendServer, and onTheTagForm builds on it. onSensorCommentFragment shows a comment fragment
 * over the activity. UI steps either go through AppScreen or invoke semantics actions found by
 * walking the Compose trees under the window's views.
 */
package net.cylerel.app.sensors

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.database2.DatabaseHolder
import app.prefs.AppPreferences
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import net.cylerel.app.incidents.AppScreen
import app.login2.AuthRepository
import app.appstate.jobs.AuthState
import app.oneshot.ApiResult
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import app.monitor.dao3.MonitorDao
import app.sync.ConfigSyncer
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.network.model.configuration.monitor.MonitorApiModel
import mapplugin.gestures
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.standin.BackendServer
import org.junit.Assert.assertEquals
import org.koin.core.context.stopKoin
import org.junit.Test
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Region
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import android.nfc.NfcAdapter
import android.nfc.Tag
import app.nfc.NfcTags
import com.launchdarkly.sdk.android.LDClient
import org.junit.Assert.assertTrue

/** Sensors, run from MainActivity as the app's links open them. */
@RunWith(RobolectricTestRunner::class)
class SensorsTest {

    /**
     * Writes the row with raw SQL, so no DAO or sync logic runs. Other code here depends on three
     * of its values: deep links and the sensor search use serverId 70, not the row id 7;
     * showsTheSensor expects the name, type, status and serial; and onSiteAccessPoint = 1 is what
     * makes the on-site label appear.
     */
    private fun storeSensor() = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
        "INSERT INTO sensor (id, uuid, creationType, serverId, nodeId, name, type, status, onSiteAccessPoint, locationIds, serialNfc) " +
            "VALUES (7, 's-7', 'SERVER', 70, 1, 'Back door', 'DEFAULT', 'ACTIVE', 1, '[]', '04A1B2')")

    /** A stored sensor, MainActivity with a session, and [steps] on its screen. */
    private fun withSensor(steps: (ActivityScenario<MainActivity>, AppScreen) -> Unit) {
        // The row and the token are both set before the launch, so the activity starts with the
        // sensor stored and a session present.
        storeSensor()
        GlobalContext.get().get<AppPreferences>().setAccessToken("access-token")
        // use closes the scenario after steps, even when an assertion in steps throws.
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            steps(scenario, AppScreen(scenario))
            // The controller is reached statically, so this clears the link a test dispatched
            // before the activity closes and the next test starts.
            GlobalDeepLinkController.dispatch(DeepLink.None)
        }
    }

    /**
     * Waits until all four texts are on screen at once. Each comes from a column written by
     * storeSensor, so changing that row means changing these strings.
     */
    private fun AppScreen.showsTheSensor() = waitFor("the sensor") {
        has("Back door") && has("DEFAULT · ACTIVE") && has("Serial: 04A1B2") && has("On-site access point")
    }

    /**
     * SensorDetails takes the server id, 70, and not the local row id 7.
     */
    @Test
    fun theSensorDetailsLinkShowsTheStoredSensor() = withSensor { _, screen ->
        GlobalDeepLinkController.dispatch(DeepLink.SensorDetails(70L, null))
        screen.showsTheSensor()
    }

    @Test
    fun aSensorFoundByTheGlobalSearchOpensItsDetails() = withSensor { scenario, screen ->
        openTheSearch(scenario, screen)
        // The query "back" is lower case and only part of the name, yet it is expected to match
        // "Back door".
        screen.type("Search", "back")
        screen.waitFor("the sensor among the hits") { screen.has("Back door") }
        screen.click("Back door")
        screen.showsTheSensor()
    }

    /**
     * The flag is set in the shared LDClient.flags map before the details open. The finally block
     * empties the map, so no other test sees it, even if this one fails.
     */
    @Test
    fun aTagEditedFromItsDetailsTakesTheSerialOfATagReadAndQueuesTheChange() = withSensor { _, screen ->
        LDClient.flags["tag-editing"] = true
        try {
            GlobalDeepLinkController.dispatch(DeepLink.SensorDetails(70L, null))
            screen.showsTheSensor()
            screen.click("Edit sensor")
            screen.waitFor("the tag form") { screen.has("Serial: 04A1B2") && screen.has("Location") }
            screen.type("Name", "Side door")
            // The NFC reader is a device: the test hands the app the Intent of the tag read.
            val tag = Tag.createMockTag(byteArrayOf(0x0C, 0x0D), intArrayOf(), arrayOf(), 0L)
            // Hands NfcTags the same action and extra a tag discovery carries. The tag's two id
            // bytes are expected to come back as the serial text "0C0D".
            GlobalContext.get().get<NfcTags>().onIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
            screen.waitFor("the serial read") { screen.has("Serial: 0C0D") }
            screen.click("Save")
            // The details still show the old name. The edit is checked in the queued
            // remote_operation row below, not in the sensor row.
            screen.waitFor("the details again") { screen.has("Back door") && !screen.has("Location") }
            // Reads column 0 of the first SENSOR_EDIT row. The test expects at least one such row
            // to exist.
            val payload = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.readableDatabase
                .query("SELECT payload FROM remote_operation WHERE type = 'SENSOR_EDIT'").use { it.moveToFirst(); it.getString(0) }
            // The payload is passed as the assertion message, so a failure prints it. The matches
            // need compact JSON: no spaces around the colon.
            assertTrue(payload, payload.contains("\"serialNfc\":\"0C0D\"") && payload.contains("\"name\":\"Side door\""))
        } finally {
            LDClient.flags.clear()
        }
    }

    /**
     * The lead row sits among the search hits. It carries the typed query on to the sensor search.
     */
    @Test
    fun theSensorsOfAGlobalSearchLeadOnToTheSensorSearch() = withSensor { scenario, screen ->
        openTheSearch(scenario, screen)
        screen.type("Search", "back")
        screen.waitFor("the sensor search's lead") { screen.has("See all sensors") }
        screen.click("See all sensors")
        // The sensor search shows the carried query "back", and its result row shows the sensor's
        // server id, 70.
        screen.waitFor("the sensor search with the query") { screen.has("Search sensors") && screen.has("back") && screen.has("70") }
    }

    /** The home top bar's search icon (its description) opens the search screen. */
    private fun openTheSearch(scenario: ActivityScenario<MainActivity>, screen: AppScreen) {
        // Lets composition settle so the home top bar is in the semantics tree before it is
        // searched.
        screen.idle()
        // onActivity runs the block on the main thread. The local find walks the unmerged tree
        // depth first and returns the first node whose content description contains "Search" as a
        // substring.
        scenario.onActivity { activity ->
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Search") == true) n
                else n.children.firstNotNullOfOrNull { find(it) }
            // Goes depth first from the decor view and returns the first view that is a Compose
            // root.
            fun composeRoot(v: android.view.View): ViewRootForTest? =
                v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
            // Fails with a NullPointerException if the window holds no Compose content.
            val root = composeRoot(activity.window.decorView)!!
            // Uses the unmerged tree, so the icon's own description node is reachable rather than
            // being folded into its parent.
            var node = find(root.semanticsOwner.unmergedRootSemanticsNode)!!
            // The description usually sits below the clickable node, so this climbs to the nearest
            // ancestor with an OnClick. Reaching the root without finding one throws.
            while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
            // Runs the click action directly, with no touch events dispatched.
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // Lets the navigation the click started finish before the caller types into the search
        // field.
        screen.idle()
    }

    /**
     * There is no withSensor here, so the sensor is stored by hand inside signedIn. The monitor
     * reaches the device through ConfigSyncer, with no sensors attached.
     */
    @Test
    fun aMonitorFoundByTheGlobalSearchIsEditedAndSaved() = signedIn { server, scenario, screen ->
        storeSensor()
        // Blocks until the sync returns, so the monitor is stored before the search looks for it.
        runBlocking {
            GlobalContext.get().get<ConfigSyncer>().syncMonitor(
                MonitorApiModel(id = 5, name = "Gate round", type = MonitorType.SENSOR_MONITOR, status = ActivityStatus.ACTIVE)
            )
        }
        openTheSearch(scenario, screen)
        screen.type("Search", "gate")
        screen.waitFor("the monitor among the hits") { screen.has("Gate round") }
        screen.click("Gate round")
        screen.waitFor("the edit form") { screen.has("Edit monitor") && screen.has("Location") }
        // Its sensors: the sensor search's confirm (shown once a query is typed) takes what it finds.
        screen.click("Sensors (0)")
        screen.type("Search sensors", "back")
        // Result rows show server ids, so 70 marks the stored sensor.
        screen.waitFor("the sensor found") { screen.has("70") }
        screen.clickIcon(1)
        screen.waitFor("the sensor added") { screen.has("Sensors (1)") }
        screen.type("Name", "Gate tour")
        screen.click("Save")
        // First checks the server's record for monitor 5, polling until the rename arrives.
        screen.waitFor("the monitor on the server") { server.backend.monitors[5L]?.get("name") == "Gate tour" }
        // Then checks the local copy. first() takes the flow's current value, and sensorIds holds
        // the sensor's server id, 70.
        screen.waitFor("the monitor stored") {
            runBlocking { GlobalContext.get().get<MonitorDao>().observeById(5).first() }.let { it.name == "Gate tour" && it.sensorIds == listOf(70L) }
        }
    }

    /**
     * Starts from the sensor's details and goes through its add-to-monitors form. The edit happens
     * from the sensor's side, not the monitor's.
     */
    @Test
    fun aSensorIsAddedToAMonitorPickedFromItsDetails() = signedIn { server, scenario, screen ->
        storeSensor()
        runBlocking {
            GlobalContext.get().get<ConfigSyncer>().syncMonitor(
                MonitorApiModel(id = 5, name = "Gate round", type = MonitorType.SENSOR_MONITOR, status = ActivityStatus.ACTIVE)
            )
        }
        // Lets the launched activity settle before the link is dispatched.
        screen.idle()
        GlobalDeepLinkController.dispatch(DeepLink.SensorDetails(70L, null))
        screen.showsTheSensor()
        screen.click("Add to monitors")
        screen.waitFor("the add form") { screen.has("Pick monitors") }
        screen.click("Pick monitors")
        screen.waitFor("the monitor picker") { screen.has("Gate round") }
        // A long press picks (the picker's selection mode).
        scenario.onActivity { a ->
            fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
            // Gathers every node of every Compose root under the decor view. It picks the first
            // node whose Text contains exactly "Gate round", then climbs to the nearest ancestor
            // that has a long-click action.
            var node = allViews(a.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Gate round" } == true }
            while (node.config.getOrNull(SemanticsActions.OnLongClick) == null) node = node.parent!!
            // Runs the long click directly, which puts the picker into selection mode with this
            // monitor picked.
            node.config[SemanticsActions.OnLongClick].action!!.invoke()
        }
        screen.idle()
        // Confirms the selection with the picker's done mark.
        clickDoneMark(scenario)
        screen.idle()
        // Back on the add form, with the picked monitor listed beside the pick button.
        screen.waitFor("the picked monitor") { screen.has("Gate round") && screen.has("Pick monitors") }
        screen.click("Add")
        // The server's record is compared with 70.0, not 70: the list it holds keeps the id as a
        // Double.
        screen.waitFor("the sensor on the monitor") { server.backend.monitors[5L]?.get("sensorIds") == listOf(70.0) }
    }

    /**
     * withSensor supplies sensor 70. Sensor 80, the monitor and a running period are added below.
     */
    @Test
    fun aStoredBeaconSeenByTheBackgroundScanCompletesTheScanTaskOfItsRunningPeriod() = withSensor { _, screen ->
        val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
        // A BEACON sensor with server id 80. Its UUID is stored in upper case, with major 7 and
        // minor 42.
        db.execSQL("INSERT INTO sensor (id, uuid, creationType, serverId, nodeId, name, type, status, onSiteAccessPoint, locationIds, beaconUuid, majorBeaconId, minorBeaconId, maximumScanDistance) " +
            "VALUES (8, 's-8', 'SERVER', 80, 1, 'Gate beacon', 'BEACON', 'ACTIVE', 0, '[]', '2F234454-CF6D-4A0F-ADF2-F4911BA9FFA6', 7, 42, 3.0)")
        runBlocking {
            GlobalContext.get().get<ConfigSyncer>().syncMonitor(MonitorApiModel(id = 5, name = "Gate round", type = MonitorType.SENSOR_MONITOR, status = ActivityStatus.ACTIVE))
        }
        // The period runs monitor 5 over sensors 70 and 80. It expects 2 scans, has done 0, has 2
        // pending and has scanned none.
        db.execSQL("INSERT INTO monitor_activity_period (id, monitorId, identifier, creationType, status, periodComplete, scheduleComplete, expected, done, pendingSensors, sensorIds, scannedSensorIds, kpiReached, minimumKpi) " +
            "VALUES (9, 5, 'p-9', 'SERVER', 'RUNNING', 0, 0, 2, 0, 2, '[70,80]', '[]', 0, 0)")
        // Must run before the loop below, which only reaches the ranging notifiers registered at
        // that point.
        GlobalContext.get().get<app.beacon.BeaconScanner>().startScanning()
        // The radio is a device: the test hands AltBeacon's ranging listeners the beacons it would have seen.
        val beacon = Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("7").setId3("42").setRssi(-60).setTxPower(-59).build()
        val other = Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("7").setId3("43").setRssi(-60).setTxPower(-59).build()
        // A Region with all ids null is passed to every registered notifier along with both
        // beacons.
        BeaconManager.getInstanceForApplication(ApplicationProvider.getApplicationContext()).rangingNotifiers
            .forEach { it.didRangeBeaconsInRegion(listOf(beacon, other), Region("r", null, null, null)) }
        // Returns every column of the first row as a string, or null when the query finds no rows.
        fun row(sql: String) = db.query(sql).use { c -> if (c.moveToFirst()) (0 until c.columnCount).map { c.getString(it) } else null }
        // One of the two sensors is seen. So scannedSensorIds becomes [80], done goes from 0 to 1
        // and pendingSensors from 2 to 1.
        screen.waitFor("the period's scan") { row("SELECT scannedSensorIds, done, pendingSensors FROM monitor_activity_period WHERE id = 9") == listOf("[80]", "1", "1") }
        // The scan row records the sensor by its server id, 80, and the period by its row id, 9.
        // Only the first row is read.
        assertEquals(listOf("80", "9"), row("SELECT sensorId, periodId FROM monitor_activity_scan"))
        // single() checks the one selected column of the first row. The queued event must name
        // sensor 80.
        assertTrue(row("SELECT payload FROM remote_operation WHERE type = 'EVENT_SENSOR_SCAN'")!!.single().contains("\"sensorId\":80"))
    }

    /** MainActivity with a session, the old sensor comment fragment [className] on [args] shown over it, and [steps] on it (nothing in the app opens these fragments). */
    private fun onSensorCommentFragment(className: String, args: android.os.Parcelable, steps: (AppScreen, (Int) -> Unit, () -> Unit) -> Unit) {
        // Stores a session whose tenant id is the one sensorComments puts in its Firestore path.
        // Nothing else is set up before launch.
        GlobalContext.get().get<AppPreferences>().saveUserSession("acme", "http://localhost", null, null)
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            lateinit var fragment: androidx.fragment.app.Fragment
            // Creates the fragment by class name through the activity's fragment factory. The args
            // go in a Bundle under the key the fragment reads them from.
            scenario.onActivity { a ->
                fragment = a.supportFragmentManager.fragmentFactory.instantiate(a.classLoader, className)
                fragment.arguments = android.os.Bundle().apply { putParcelable("OVER_C_KEY_ARG", args) }
                // The fragment goes over android.R.id.content and onto the back stack, so popping
                // the stack removes it again. The waits for "closed" rely on that.
                a.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
            }
            val screen = AppScreen(scenario)
            // The fragment's [n]th icon button (one that shows no text), in its screen's order.
            val clickIcon = { n: Int ->
                scenario.onActivity { _ ->
                    fun nodes(x: SemanticsNode): List<SemanticsNode> = listOf(x) + x.children.flatMap { nodes(it) }
                    // Looks only at Compose roots inside the fragment's own view. It keeps
                    // clickable nodes whose whole subtree has no Text and takes index n in
                    // depth-first order. An index past the end throws.
                    allViews(fragment.requireView()).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && nodes(it).none { c -> SemanticsProperties.Text in c.config } }[n]
                        .config[SemanticsActions.OnClick].action!!.invoke()
                }
                screen.idle()
            }
            // The photo of the fragment's first media thumbnail.
            val clickPhoto = {
                scenario.onActivity { _ -> allViews(fragment.requireView()).first { it is android.widget.ImageView && it !is android.widget.ImageButton && it.hasOnClickListeners() }.performClick() }
                screen.idle()
            }
            // steps gets the screen and both helpers. The scenario closes once steps returns.
            steps(screen, clickIcon, clickPhoto)
        }
    }

    /**
     * The path goes tenants, then the tenant id, then entityPosts and "s-7", then entityComments.
     * "s-7" is the uuid passed in the fragment args, not a server id.
     */
    private fun sensorComments() = com.google.firebase.firestore.FirebaseFirestore.getInstance()
        .collection("tenants").document("acme").collection("entityPosts").document("s-7").collection("entityComments")

    /** Takes a photo with the camera [openCamera] opens over the fragment, and is back on the fragment. */
    private fun takeAPhoto(screen: AppScreen, openCamera: () -> Unit) {
        // Grants the camera and audio permissions before the camera opens, so no permission prompt
        // comes up.
        org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        // openCamera decides which control opens the camera. The rest of the steps assume the
        // camera screen then covers the fragment.
        openCamera()
        screen.waitFor("the camera over the fragment") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo taken") { screen.has("Done") }
        // "Done" leaves the camera, and the photo comes back to the fragment that opened it.
        screen.click("Done")
    }

    /**
     * The fragment class is named as a string and created in onSensorCommentFragment. The args
     * carry the uuid "s-7".
     */
    @Test
    fun aCommentWrittenOnASensorWithAPhotoIsStoredAsItsComment() = onSensorCommentFragment(
        "net.cylerel.app.gallevio.create.CreateSensorCommentFragment", NavigationArgs.CreateSensorCommentArgs("s-7"),
    ) { screen, clickIcon, clickPhoto ->
        screen.waitFor("the comment writer") { screen.has("Write a comment") }
        // The writer's camera button (its first icon): the photo comes back to the fragment, counted on the camera's badge.
        takeAPhoto(screen) { clickIcon(0) }
        // "1" is the count on the camera's badge after one photo.
        screen.waitFor("the writer with the photo") { screen.has("Write a comment") && screen.has("1") }
        // Its thumbnail opens the media viewer over the fragment; back is the writer again.
        clickPhoto()
        // "1 of 1" is the viewer's position for the single photo.
        screen.waitFor("the viewer") { screen.has("1 of 1") }
        screen.click("Back")
        screen.waitFor("the writer again") { screen.has("Write a comment") }
        screen.type("Write a comment", "Door sticks")
        screen.click("Send")
        // Polls Firestore and the screen together. It passes only when the text is stored and the
        // writer has left the screen.
        screen.waitFor("the comment stored and the writer closed") {
            sensorComments().get().result.documents.any { it.getString("text") == "Door sticks" } && !screen.has("Write a comment")
        }
        // single() also checks that exactly one comment was written. Its contents map holds one
        // entry, for the one photo.
        assertEquals(1, (sensorComments().get().result.documents.single().get("contents") as Map<*, *>).size)
    }

    @Test
    fun aSensorsCommentIsEditedAndStored() {
        // The comment is written before the fragment opens, so the editor can load its text.
        val comment = sensorComments().document("c1")
        // .result reads the set's Task. The document carries text, author, type and a timestamp.
        comment.set(mapOf("text" to "Door sticks", "createdBy" to 42L, "type" to "TEXT", "createdDate" to com.google.firebase.Timestamp.now())).result
        onSensorCommentFragment("net.cylerel.app.gallevio.edit.EditSensorCommentFragment", NavigationArgs.EditCommentArgs("s-7", "c1")) { screen, clickIcon, _ ->
            screen.waitFor("the comment in the editor") { screen.has("Edit your comment") && screen.has("Door sticks") }
            // The editor's camera (its first icon): the photo comes back to the fragment, counted on the camera's badge.
            takeAPhoto(screen) { clickIcon(0) }
            screen.waitFor("the editor with the photo") { screen.has("Edit your comment") && screen.has("1") }
            screen.type("Edit your comment", "Door fixed")
            // The editor's save is its check mark (the icon buttons read: camera, back arrow, check mark).
            clickIcon(2)
            // Both the stored text and the editor closing are needed for the wait to pass.
            screen.waitFor("the edit stored and the editor closed") { comment.get().result.getString("text") == "Door fixed" && !screen.has("Edit your comment") }
        }
    }

    /** The backend stand-in with a signed-in admin, and MainActivity on it. */
    private fun signedIn(steps: (BackendServer, ActivityScenario<MainActivity>, AppScreen) -> Unit) = BackendServer().start().use { server ->
        server.registerApp(ApplicationProvider.getApplicationContext()).pointAppAtIt()
        // The tenant id matches the one the login and the Firestore paths use.
        server.backend.addTenant("acme", "Acme", null, null)
        // The user gets a single permission, which the sensor screens and actions in these tests
        // need.
        server.backend.addUser("acme", "admin", "s3cret", listOf("PERMISSION_SMARTPHONE_ADMIN_ACCESS_SENSORS"))
        // Logs in through the app's own AuthRepository against the server. Anything other than
        // ApiResult.Success fails the test here.
        assertEquals(true, runBlocking { GlobalContext.get().get<AuthRepository>().login("admin", "s3cret", null, false) } is ApiResult.Success)
        // Puts the app state into AUTHENTICATED before launch, so the activity starts signed in.
        GlobalContext.get().get<AppStateController>().dispatch(AuthState.AUTHENTICATED)
        // The activity starts only after login. steps receive the server so they can read its
        // records.
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use { scenario ->
            steps(server, scenario, AppScreen(scenario))
            // Clears the dispatched link before the activity closes, as in withSensor.
            GlobalDeepLinkController.dispatch(DeepLink.None)
        }
        // Runs after the scenario has closed and before the server's use block ends.
        stopKoin()
    }

    /** Signed in, MainActivity on the tag form of the CreateTag link, and [steps] on it. */
    private fun onTheTagForm(steps: (BackendServer, ActivityScenario<MainActivity>, AppScreen) -> Unit) = signedIn { server, scenario, screen ->
        screen.idle()
        // The link carries the serial 04B7, which the form and the created sensor keep unless a
        // tag read replaces it.
        GlobalDeepLinkController.dispatch(DeepLink.CreateTag("04B7"))
        // "Location" marks the form as open. steps only run once it is there.
        screen.waitFor("the tag form") { screen.has("Location") }
        steps(server, scenario, screen)
    }

    @Test
    fun saveAndNewStoresTheTagAndLeavesTheForm() = onTheTagForm { server, _, screen ->
        screen.type("Name", "Gate tag")
        screen.click("Save and new")
        // The server record must carry both the typed name and the serial taken from the link.
        screen.waitFor("the tag on the server") { server.backend.createdSensors.values.any { it["name"] == "Gate tag" && it["serialNfc"] == "04B7" } }
        // CreateTagDestination's save-and-new callback closes the form.
        screen.waitFor("the form closed") { !screen.has("Save and new") && !screen.has("Location") }
    }

    @Test
    fun aNewNfcTagTakesTheSerialOfATagReadAndIsStoredOnTheDevice() = signedIn { server, scenario, screen ->
        screen.click("Actions")
        screen.click("New NFC tag")
        screen.waitFor("the tag form") { screen.has("Location") }
        screen.type("Name", "Gate tag")
        // The NFC reader is a device: the test hands the app the Intent of the tag read.
        val tag = Tag.createMockTag(byteArrayOf(0x0C, 0x0D), intArrayOf(), arrayOf(), 0L)
        GlobalContext.get().get<NfcTags>().onIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        // The serial's field value is read by its label through the login package's Screen helper.
        screen.waitFor("the serial read in its field") { net.cylerel.app.login.Screen(scenario).fieldText("Serial") == "0C0D" }
        screen.click("Create")
        screen.waitFor("the tag on the server") { server.backend.createdSensors.values.any { it["serialNfc"] == "0C0D" } }
        screen.waitFor("the form closed") { !screen.has("Location") }
        // The server gives this first created sensor id 1, and the device row is looked up by that
        // id.
        val row = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.readableDatabase
            .query("SELECT name, serialNfc FROM sensor WHERE serverId = 1").use { if (it.moveToFirst()) listOf(it.getString(0), it.getString(1)) else null }
        assertEquals(listOf("Gate tag", "0C0D"), row)
        // Found by the search, and in the sensor search (its rows show the server ids: the tag's is 1).
        openTheSearch(scenario, screen)
        screen.type("Search", "gate")
        screen.waitFor("the tag among the hits") { screen.has("Gate tag") }
        screen.click("See all sensors")
        // Sensor search rows show server ids, so "1" is the new tag.
        screen.waitFor("the tag in the sensor search") { screen.has("Search sensors") && screen.has("1") }
    }

    @Test
    fun theTagsPhotoIsTakenWithTheCamera() = onTheTagForm { _, _, screen ->
        org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.click("Set image")
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        // A photo taken with the camera shows on the form as a file name that starts with CAP_ and
        // ends in .jpg.
        screen.waitFor("the photo on the form") { screen.texts().any { it.startsWith("Photo: CAP_") && it.endsWith(".jpg") } }
    }

    @Test
    fun theTagsPhotoIsPickedFromTheGallery() = onTheTagForm { _, scenario, screen ->
        org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        // Registers GalleryProvider under the authority that the picked URIs below use, so the
        // app's queries on them reach it.
        org.robolectric.Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery.standin")
        screen.click("Set image")
        screen.waitFor("the camera") { screen.has("Gallery") }
        screen.click("Gallery")
        screen.idle()
        // Two photos picked: the tag's camera takes one, the other is dropped with the limit's toast.
        scenario.onActivity { a ->
            val shadow = org.robolectric.Shadows.shadowOf(a)
            // Takes the picker Intent the app started for a result, so the result below goes back
            // to the same request.
            val picker = shadow.nextStartedActivityForResult
            // Each URI gets three bytes through the content resolver's shadow, which is where the
            // app's reads of them end up.
            listOf(1, 2).forEach { n ->
                org.robolectric.Shadows.shadowOf(a.contentResolver).registerInputStream(android.net.Uri.parse("content://gallery.standin/$n"), java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))
            }
            // The result carries photo 1 as data and both photos in clipData, so it reads as a
            // pick of two.
            val picked = Intent().setData(android.net.Uri.parse("content://gallery.standin/1"))
            picked.clipData = android.content.ClipData.newRawUri(null, android.net.Uri.parse("content://gallery.standin/1")).apply {
                addItem(android.content.ClipData.Item(android.net.Uri.parse("content://gallery.standin/2")))
            }
            // Delivers RESULT_OK for the picker Intent taken above.
            shadow.receiveResult(picker.intent, android.app.Activity.RESULT_OK, picked)
        }
        // The photo picked from the gallery is named PICK_….jpg on the form.
        screen.waitFor("the picked photo on the form") { screen.texts().any { it.startsWith("Photo: PICK_") && it.endsWith(".jpg") } }
        // With a limit of 1, the second photo is dropped and this toast is the latest one shown.
        assertEquals("You can add up to 1 photos or videos", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTagRegisteredFromItsLinkCarriesItsAccountAndThePinPickedOnTheMap() = onTheTagForm { server, scenario, screen ->
        screen.type("Name", "Gate tag")
        // The account row is written after the form is open but before its picker opens, so the
        // picker lists it.
        GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
            "INSERT INTO account (id, nodeId, name, creationType, accountNodeType, status) VALUES (30, 1, 'Gate', 'SERVER', 'NONE', 'ACTIVE')")
        screen.click("Accounts: 0")
        screen.waitFor("the account picker") { screen.has("Gate") }
        screen.click("Gate")
        // Confirms the account picker with its done mark.
        clickDoneMark(scenario)
        screen.waitFor("the picked account") { screen.has("Accounts: 1") }
        // The form lists the picked account's name in the text right after the count.
        screen.waitFor("the account's row, below the count, by its name") { screen.texts().let { it[it.indexOf("Accounts: 1") + 1] == "Gate" } }
        screen.click("Location")
        // The map is a device stand-in: the test taps it by handing its tap listeners the point.
        screen.waitFor("the pin map") { var found = false; scenario.onActivity { found = allViews(it.window.decorView).any { v -> v is MapView && v.gestures.clickListeners.isNotEmpty() } }; found }
        // Point.fromLngLat takes longitude first. So 4.5 is the longitude and 51.25 the latitude,
        // and the form shows "Pin: 51.25, 4.5".
        scenario.onActivity { a -> allViews(a.window.decorView).filterIsInstance<MapView>().single().gestures.clickListeners.forEach { it.onPoint(Point.fromLngLat(4.5, 51.25)) } }
        screen.waitFor("the save button") { screen.has("Save") }
        screen.click("Save")
        screen.waitFor("the pin on the form") { screen.has("Pin: 51.25, 4.5") }
        screen.click("Create")
        screen.waitFor("the tag on the server") { server.backend.createdSensors.values.any { it["serialNfc"] == "04B7" } }
        // single() also checks that only one sensor was created.
        val tag = server.backend.createdSensors.values.single()
        // The server holds the coordinates and location ids as numbers, so account 30 comes back
        // as 30.0.
        assertEquals(listOf("Gate tag", 51.25, 4.5, listOf(30.0)), listOf(tag["name"], tag["latitude"], tag["longitude"], tag["locationIds"]))
    }

    /** A picker's done mark: the right-most button that shows an icon and no text. */
    private fun clickDoneMark(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { a ->
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Keeps the Button-role nodes whose subtree shows no Text, then clicks the one whose right
        // edge is largest. With no such node, maxBy throws.
        allViews(a.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && nodes(it).none { n -> SemanticsProperties.Text in n.config } }
            .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Lists views in pre-order: the view itself first, then each child's subtree in child order.
     */
    private fun allViews(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun thePinMapListsTheFloorsOfAMapShowsThePickedFloorsLayersAndKeepsItAsTheLastUsed() {
        // A style file with two layer ids. It is deleted when the JVM exits.
        val style = java.io.File.createTempFile("style", ".json").apply { writeText("""{"layers":[{"id":"first-walls"},{"id":"ground-walls"}]}"""); deleteOnExit() }
        // The same file URI is the map_config's mapUrl and the key of the layer reference row, so
        // the two must stay equal.
        val url = style.toURI().toString()
        onTheTagForm { _, scenario, screen ->
            val db = GlobalContext.get().get<DatabaseHolder>().database!!.openHelper.writableDatabase
            // Default floor number 0 makes the ground floor the one shown first.
            db.execSQL("INSERT INTO map_config (id, name, mapUrl, defaultFloorNumber, status, creationType) VALUES (1, 'HQ', ?, 0, 'ACTIVE', 'SERVER')", arrayOf(url))
            // Floor ids 10 and 11 give floorNumber id − 10, so Ground floor is 0 with reference
            // "g" and First floor is 1 with reference "f1".
            for ((id, name, ref) in listOf(Triple(10, "Ground floor", "g"), Triple(11, "First floor", "f1")))
                db.execSQL("INSERT INTO map_floor (id, mapConfigId, name, floorNumber, mapLayerReference, sensorIds, creationType) VALUES (?, 1, ?, ?, ?, '[]', 'SERVER')", arrayOf(id, name, id - 10, ref))
            // Only first-walls is tied to a reference, "f1", which is the first floor. The test
            // watches that layer's visibility.
            db.execSQL("INSERT INTO map_layer_to_map_layer_reference (mapUrl, layerId, layerReference, creationType) VALUES (?, 'first-walls', 'f1', 'SERVER')", arrayOf(url))
            screen.click("Location")
            // Reads the layer's visibility on the main thread. It returns null while the map, its
            // style or the layer is missing.
            fun layer(): Visibility? {
                var v: Visibility? = null
                scenario.onActivity { a -> v = allViews(a.window.decorView).filterIsInstance<MapView>().singleOrNull()?.mapboxMap?.style?.getLayer("first-walls")?.visibility }
                return v
            }
            // The map's default floor (the ground floor) is shown: the first floor's layer is hidden.
            screen.waitFor("the floors of the map") { screen.has("Ground floor") && screen.has("First floor") && layer() == Visibility.NONE }
            // Picking the first floor must turn its layer from NONE to VISIBLE.
            screen.click("First floor")
            screen.waitFor("the first floor's layer") { layer() == Visibility.VISIBLE }
            // A pin picked on it and saved: the first floor is stored as the floor used last.
            scenario.onActivity { a -> allViews(a.window.decorView).filterIsInstance<MapView>().single().gestures.clickListeners.forEach { it.onPoint(Point.fromLngLat(4.5, 51.25)) } }
            screen.waitFor("the save button") { screen.has("Save") }
            screen.click("Save")
            screen.waitFor("the pin on the form") { screen.has("Pin: 51.25, 4.5") }
            // The floor id stored as last used is 11, the first floor's row id.
            assertEquals(11L, runBlocking { GlobalContext.get().get<app.maps.config.MapConfigUseCase>().lastUsedMapFloorId() })
        }
    }

    @Test
    fun aBeaconPickedOnTheScannerIsRegisteredFromItsLink() = signedIn { server, scenario, screen ->
        screen.idle()
        // Opens the beacon form through its deep link. This link carries no arguments.
        GlobalDeepLinkController.dispatch(DeepLink.CreateBeacon)
        screen.waitFor("the beacon form") { screen.has("Scan for beacons") }
        screen.type("Name", "Gate beacon")
        screen.click("Scan for beacons")
        screen.waitFor("the scanner") { screen.has("No beacons found yet") }
        // The radio is a device: the test hands AltBeacon's ranging listeners the beacon it would have seen.
        val beacon = Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("7").setId3("42").setRssi(-60).setTxPower(-59).build()
        // Gets the BeaconManager from the activity, which serves as the context, and hands every
        // registered notifier the one beacon.
        scenario.onActivity { BeaconManager.getInstanceForApplication(it).rangingNotifiers.forEach { n -> n.didRangeBeaconsInRegion(listOf(beacon), Region("r", null, null, null)) } }
        // The row reads the UUID, major and minor as AltBeacon reports them, with the UUID in
        // lower case.
        screen.waitFor("the beacon in range") { screen.has("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6 · 7 · 42") }
        screen.click("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6 · 7 · 42")
        // Back on the form, which now shows the picked minor, 42.
        screen.waitFor("the picked identifiers") { screen.has("Scan for beacons") && screen.has("42") }
        screen.click("Create")
        screen.waitFor("the beacon on the server") { server.backend.createdSensors.values.any { it["type"] == "BEACON" } }
        val stored = server.backend.createdSensors.values.single()
        // The server stores the UUID in upper case and the major and minor as Doubles.
        assertEquals(listOf("Gate beacon", "2F234454-CF6D-4A0F-ADF2-F4911BA9FFA6", 7.0, 42.0), listOf(stored["name"], stored["beaconUuid"], stored["majorBeaconId"], stored["minorBeaconId"]))
        // Stored on the device as the server answered it: its details take the form's place.
        screen.waitFor("the beacon's details") { screen.has("BEACON · ACTIVE") }
    }

    @Test
    fun aBeaconThatLeavesRangeLeavesTheScanner() = signedIn { _, scenario, screen ->
        screen.idle()
        GlobalDeepLinkController.dispatch(DeepLink.CreateBeacon)
        screen.waitFor("the beacon form") { screen.has("Scan for beacons") }
        screen.click("Scan for beacons")
        screen.waitFor("the scanner") { screen.has("No beacons found yet") }
        // Two ranging passes: the gate beacon, then only the door beacon.
        fun range(minor: String) = scenario.onActivity { BeaconManager.getInstanceForApplication(it).rangingNotifiers.forEach { n -> n.didRangeBeaconsInRegion(
            listOf(Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("7").setId3(minor).setRssi(-60).setTxPower(-59).build()), Region("r", null, null, null)) } }
        // Each call is one ranging pass. It reports a single beacon, with the minor given.
        range("42")
        screen.waitFor("the gate beacon in range") { screen.has("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6 · 7 · 42") }
        range("43")
        // The second pass drops minor 42, so the list must follow the latest pass rather than add
        // to earlier ones.
        screen.waitFor("only the door beacon in range") { screen.has("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6 · 7 · 43") && !screen.has("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6 · 7 · 42") }
    }
}

/** The device's gallery in the tests: its photos' type and the date each was taken (their bytes: the content resolver's shadow). */
class GalleryProvider : android.content.ContentProvider() {
    /**
     * Needs no setup, so it reports itself ready at once.
     */
    override fun onCreate() = true
    /**
     * Every URI is given the type image/jpeg.
     */
    override fun getType(uri: android.net.Uri) = "image/jpeg"
    /**
     * Returns the same single row for any URI or query: one datetaken column holding a fixed
     * millisecond value.
     */
    override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        android.database.MatrixCursor(arrayOf("datetaken")).apply { addRow(arrayOf<Any>(1_700_000_000_000L)) }
    /**
     * Nothing can be written through this provider: inserts give no URI, and deletes and updates
     * report 0 rows.
     */
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
}
