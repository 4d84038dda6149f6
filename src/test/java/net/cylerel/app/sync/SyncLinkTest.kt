/*
 * Exercises the background sync link end to end. Each test starts a ZMQ test server and a test
 * backend whose tenant carries that server's host and port, then signs in through the real Koin
 * graph. Outgoing changes are written into the remote operation or sync operation DAOs and checked
 * against what the ZMQ server received. Incoming patches are pushed with sendPatch and checked by
 * raw SQLite queries or through the UI via AppScreen and deep links. Every wait goes through the
 * private await poller. setUp and tearDown pair so that each test gets fresh servers and a fresh
 * Koin context.
 */
package net.cylerel.app.sync

import net.cylerel.app.MonitorDao
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.appstate.jobs.AuthState
import app.auth.TokenAuthorityDao
import app.database.dao4.SensorDao
import app.database.dao4.SensorEntity
import app.database.remoteoperation.RemoteOperation
import app.database.remoteoperation.RemoteOperationDao
import app.database2.DatabaseHolder
import app.featureflags.AnalyticsDefaults
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagSource
import app.login2.AuthRepository
import app.oneshot.ApiResult
import app.onsite.OnSiteTaskFetcher
import app.prefs.AppPreferences
import app.state.StateRevisionRepository
import app.sync.dao.SyncOperationDao
import app.sync.dao.SyncOperationEntity
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.zmq.ZmqConnectionStatus
import net.cylerel.app.MainActivity
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.standin.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.zmq.ZmqStandIn

/**
 * The background sync link as the app runs it (app/di3/SyncDefinitions): signing in to the opened
 * app starts ZmqService, which reads the ZMQ server's address from the tenant state (backend stand-in) and
 * links to the ZMQ stand-in there.
 */
@RunWith(RobolectricTestRunner::class)
class SyncLinkTest {

    /**
     * Both servers are created and started in setUp and closed in tearDown, so no test shares
     * them.
     */
    private lateinit var backend: BackendServer
    private lateinit var zmq: ZmqStandIn
    /**
     * Holds the activity launched last. Tests that relaunch close the old one first and store the
     * new one here, so tearDown closes whichever is current.
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    /**
     * These are getters, so each access reads the current global Koin context. tearDown stops that
     * context, and a reference captured once would outlive it.
     */
    private val koin get() = GlobalContext.get()
    private val appState get() = koin.get<AppStateController>()

    @Before
    fun setUp() {
        // The ZMQ server starts first because its host and port are passed into the tenant added
        // below.
        zmq = ZmqStandIn().start()
        backend = BackendServer().start()
            .registerApp(ApplicationProvider.getApplicationContext())
            .pointAppAtIt()
        // The tenant's last two arguments carry the ZMQ host and port, which the app reads from
        // the tenant state to find the sync server.
        backend.backend.addTenant("acme", "Acme", zmq.host, zmq.port)
        backend.backend.addUser("acme", "alice", "s3cret")
    }

    @After
    fun tearDown() {
        // The deep link controller and the emergency alert holder are global, so both are reset
        // here. The activity is closed before Koin is stopped, and both servers are closed last.
        net.cylerel.app.GlobalDeepLinkController.dispatch(net.cylerel.app.DeepLink.None)
        app.tabroot.EmergencyAlertHolder.current.value = null
        scenario?.close()
        stopKoin()
        backend.close()
        zmq.close()
    }

    /** Opens the app and signs in as the sign-in screen does: the session, then the app state. */
    private fun signIn() = runBlocking {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Login must return ApiResult.Success, so a rejected login fails here instead of as a
        // later timeout.
        assertTrue(koin.get<AuthRepository>().login("alice", "s3cret", null, false) is ApiResult.Success)
        appState.dispatch(AuthState.AUTHENTICATED)
        // The two waits run in order: the ZMQ server must first receive a client state, then the
        // app state must report CONNECTED. Tests that count zmq.states take their baseline after
        // this point.
        await("the client's state at the ZMQ server") { zmq.states.isNotEmpty() }
        await("the link shown as connected") { appState.stateFlow.value.zmqConnectionStatus == ZmqConnectionStatus.CONNECTED }
    }

    /** The signed-in user's id, whose queue the changes are in. */
    private val me get() = koin.get<AppPreferences>().getCurrentUserId()

    /** A patch that brings configuration and lookups to revision 1 with [entities]: the client's data is synced. */
    private fun syncConfig(vararg entities: String) {
        // The state moves from revision 0 to 1, with globalRevision and lookupRevision both 1. The
        // entities are joined with commas into the array. With no arguments the array is empty;
        // with arguments a and b it becomes [a,b].
        zmq.sendPatch(
            """{"type":"CONFIG_INCREMENTAL","state":{"userId":0,"globalRevision":1,"lookupRevision":1,"fromRevision":0,""" +
                """"toRevision":1,"type":"CONFIG_INCREMENTAL"},"entities":[${entities.joinToString(",")}]}"""
        )
        // Callers continue only after the app reports its data synced, so later steps do not race
        // the patch.
        await("the data synced") { appState.isDataSynced.value }
    }

    @Test
    fun aChangeIsQueuedSentAcknowledgedAndLeavesTheQueue() = runBlocking {
        signIn()
        syncConfig()
        val queue = koin.get<RemoteOperationDao>()
        // The ZMQ server must receive this exact string, so the same value is compared with the
        // received body below.
        val event = """{"uuid":"1700000000000.7d1e","type":"OPEN","name":"Leak in hall B","schemaVersion":1.0}"""
        // As the incident events are queued (app/incident2/InsertIncidentEventLambda).
        queue.insert(
            RemoteOperation(
                uuid = "op-1", tenantId = "acme", userId = me, identifier = "1700000000000.7d1e",
                source = RemoteOperationSource.ONEVISION_ZMQ, type = RemoteOperationType.INCIDENT_EVENT_OPEN,
                status = RemoteOperationStatus.READY, createdDate = Date(), payload = event,
            )
        )

        // Nothing triggers the send explicitly: the READY row in the queue is enough, and the test
        // only waits for the ZMQ server to receive it.
        await("the change at the ZMQ server") { zmq.messages.isNotEmpty() }
        // single() also checks that exactly one message arrived.
        assertEquals(event, zmq.messages.single().body)
        // The await condition is not a suspend lambda, so the flow's first emission is read inside
        // a nested runBlocking. An empty list means the acknowledged row has left this user's
        // queue.
        await("the queue emptied by the acknowledgement") { runBlocking { queue.observeAll(me).first().isEmpty() } }
    }

    @Test
    fun anIncidentEventsAcknowledgementUploadsItsMediaAndRefusalsAreCountedThenMarkedFailed() = runBlocking {
        signIn()
        syncConfig()
        val queue = koin.get<RemoteOperationDao>()
        val media = koin.get<app.database.adapter.UploadDao>()
        val db = koin.get<DatabaseHolder>().database!!.openHelper.readableDatabase
        // Returns the first column of the first row as a string, or null when the query finds no
        // rows. Counts therefore come back as text, so COUNT(*) over an empty table gives "0".
        fun row(sql: String) = db.query(sql).use { if (it.moveToFirst()) it.getString(0) else null }
        // An incident event with a photo, as the incident writer queues them (the photo waits for the event's ack).
        suspend fun queueEvent(uuid: String) {
            // The file's name and its contents are both the event uuid. For ev-1 the backend
            // should later hold the bytes of the string "ev-1" under the media uuid m-ev-1.
            val photo = java.io.File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "$uuid.jpg")
            photo.writeBytes(uuid.toByteArray())
            // The media row starts as WAITING_FOR_ACK and refers to the event by its uuid. The
            // remote operation below uses that same uuid as its identifier.
            media.insert(
                app.database.adapter.PendingMediaEntity(
                    "m-$uuid", "acme", uuid, net.cylerel.app.core.enums.UploadStatus.WAITING_FOR_ACK,
                    net.cylerel.app.core.enums.MediaType.INCIDENT, photo.path, me,
                    net.cylerel.app.core.enums.CreationType.CLIENT, Date(), Date(), true,
                )
            )
            queue.insert(
                RemoteOperation(
                    uuid = "op-$uuid", tenantId = "acme", userId = me, identifier = uuid,
                    source = RemoteOperationSource.ONEVISION_ZMQ, type = RemoteOperationType.INCIDENT_EVENT_DETAILS,
                    status = RemoteOperationStatus.READY, createdDate = Date(), payload = """{"uuid":"$uuid","type":"DETAILS"}""",
                )
            )
        }
        queueEvent("ev-1")
        // Acknowledged, the photo is released and uploaded in the background (MediaUploadWorker; WorkManager starts it on the main looper).
        await("the event's photo uploaded") { org.robolectric.shadows.ShadowLooper.idleMainLooper(); row("SELECT uploadStatus FROM pending_media WHERE uuid = 'm-ev-1'") == "UPLOADED" }
        // The backend's contents are keyed by media uuid. The bytes are turned back into a string,
        // so they can be compared with what queueEvent wrote into the file.
        assertEquals("ev-1", backend.backend.contents["m-ev-1"]?.let { String(it) })
        // The whole table must be empty, which is stricter than looking up the one row.
        await("the event acknowledged") { row("SELECT COUNT(*) FROM remote_operation") == "0" }

        // Refused: counted twice, the third time the event and its photo are marked failed.
        zmq.acknowledge = false
        // The second event is only queued after acknowledge is switched off, so from here the test
        // sends each resolution to the client itself.
        queueEvent("ev-2")
        await("the second event at the server") { zmq.messages.any { it.body.contains("ev-2") } }
        // Each ERROR resolution must raise retryCount by one before the next one is sent. The
        // first pass waits for "1" and the second for "2", so each send stays in step with the
        // count it expects.
        for (retries in listOf("1", "2")) {
            zmq.send("A", """{"uuid":"ev-2","resolution":"ERROR"}""")
            await("the refusal counted") { row("SELECT retryCount FROM remote_operation WHERE identifier = 'ev-2'") == retries }
        }
        // After two counted ERROR resolutions, a VALIDATION_FAILED resolution leaves the operation
        // with status ERROR and its photo's row with EVENT_ERROR.
        zmq.send("A", """{"uuid":"ev-2","resolution":"VALIDATION_FAILED"}""")
        await("the event failed") { row("SELECT status FROM remote_operation WHERE identifier = 'ev-2'") == "ERROR" }
        assertEquals("EVENT_ERROR", row("SELECT uploadStatus FROM pending_media WHERE uuid = 'm-ev-2'"))
    }

    @Test
    fun aConfigPatchLandsAsUserGroupSensorMonitorAndMapInTheDatabase() {
        signIn()
        // One patch, from revision 0 to 2, carries users, groups, sensors, maps, tenant config and
        // a form monitor. Its entities refer to each other by id: user 7 is in group 3, sensor 5
        // is on floor 41 of map 4, and monitor 11 uses sensor 5.
        zmq.sendPatch(
            """{"type":"CONFIG_INCREMENTAL","state":{"userId":0,"fromRevision":0,"toRevision":2,"type":"CONFIG_INCREMENTAL"},"entities":[""" +
                """{"entityType":"USER","revisionType":"INSERT","entity":{"id":7,"uuid":"u-7","login":"bob","groupIds":[3]}},""" +
                """{"entityType":"GROUP","revisionType":"INSERT","entity":{"id":3,"name":"Guards","permissionIds":[9],"users":[7]}},""" +
                """{"entityType":"SENSOR","revisionType":"INSERT","entity":{"id":5,"uuid":"s-5","name":"Gate tag","type":"BEACON","locationIds":[2]}},""" +
                """{"entityType":"MAP","revisionType":"INSERT","entity":{"id":4,"name":"HQ","status":"ACTIVE","floors":[{"id":41,"name":"Ground","sensors":[5]}]}},""" +
                """{"entityType":"TENANT_CONFIG","revisionType":"INSERT","entity":{"id":1,"uuid":"t-1","mobileAvatars":{"original":{"id":8,"fullUrl":"http://h/a.png"}}}},""" +
                """{"entityType":"FORM_MONITOR","revisionType":"INSERT","entity":{"id":11,"name":"Rounds","sensorIds":[5],"accountIds":[2],""" +
                """"zoneAccounts":[{"id":2,"name":"Hall"}],"sensorToPageAssignments":[{"id":1,"pageId":4,"sensorId":5}]}}]}"""
        )
        val db = koin.get<DatabaseHolder>().database!!.openHelper.readableDatabase
        fun row(sql: String) = db.query(sql).use { if (it.moveToFirst()) it.getString(0) else null }
        // Only the last entity is awaited, and everything else is then asserted at once. This
        // relies on the entities being stored in the order they were sent.
        await("the monitor's zone stored (the patch's last row)") { row("SELECT accountName FROM monitor_to_zone_account WHERE monitorId = 11") == "Hall" }
        // The sensor as the app's sensor DAO reads it back by uuid.
        assertEquals("Gate tag", (runBlocking { koin.get<SensorDao>().updateName("s-5") } as SensorEntity).name)
        assertEquals("bob", row("SELECT login FROM user WHERE uuid = 'u-7'"))
        // group is an SQL keyword, hence the backticks around the table name.
        assertEquals("Guards", row("SELECT name FROM `group` WHERE id = 3"))
        // The join rows come from both directions of the patch: user 7's groupIds and group 3's
        // users both link 7 to 3, and group 3's permissionIds link permission 9.
        assertEquals("7", row("SELECT userId FROM user_to_group WHERE groupId = 3"))
        assertEquals("9", row("SELECT permissionId FROM permission_to_group WHERE groupId = 3"))
        assertEquals("2", row("SELECT accountId FROM sensor_to_account WHERE sensorId = 5"))
        assertEquals("Rounds", row("SELECT name FROM monitor WHERE id = 11"))
        assertEquals("http://h/a.png", row("SELECT fullUrl FROM tenant_config_content WHERE tenantConfigId = 1"))
        assertEquals("5", row("SELECT sensorId FROM monitor_to_sensor WHERE monitorId = 11"))
        // The map with its floor, as the pin maps read them.
        assertEquals("HQ > Ground", runBlocking { koin.get<app.maps.config.MapConfigUseCase>().let { it.findFloorName(41, it.refreshMapConfigs(false)) } })
    }

    @Test
    fun aConfigPatchWithARunningMonitorIsStoredAndTheDataSyncCompletes() {
        signIn()
        // Unlike the previous test's patch, this one sets globalRevision and lookupRevision like
        // syncConfig's, and the test waits for the data synced flag before reading the row.
        zmq.sendPatch(
            """{"type":"CONFIG_INCREMENTAL","state":{"userId":0,"globalRevision":1,"lookupRevision":1,"fromRevision":0,"toRevision":1,""" +
                """"type":"CONFIG_INCREMENTAL"},"entities":[{"entityType":"FORM_MONITOR","revisionType":"INSERT","entity":{"id":12,""" +
                """"name":"Walk","monitorStatus":"RUNNING","status":"ACTIVE","strategy":"UNSCHEDULED"}}]}"""
        )
        await("the data synced") { appState.isDataSynced.value }
        val db = koin.get<DatabaseHolder>().database!!.openHelper.readableDatabase
        db.query("SELECT monitorStatus, status FROM monitor WHERE id = 12").use {
            assertTrue(it.moveToFirst())
            // Both fields are read in one row and compared as a pair, so either one being off
            // fails with both values shown.
            assertEquals(listOf("RUNNING", "ACTIVE"), listOf(it.getString(0), it.getString(1)))
        }
    }

    @Test
    fun anEmergencyAlertReachesTheSyncServer() {
        signIn()
        syncConfig()
        // The app opened again, signed in.
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        val screen = net.cylerel.app.incidents.AppScreen(scenario!!)
        screen.idle()
        net.cylerel.app.GlobalDeepLinkController.dispatch(net.cylerel.app.DeepLink.EmergencyAlert)
        screen.waitFor("the alert screen") { screen.has("Broadcast Alert") }
        // The alert type is picked first, and then the broadcast button is tapped.
        screen.click("Gas Leak")
        screen.click("Broadcast Alert")
        // The alert's incident (its OPEN event), then its comment, once the server acknowledged the first.
        await("the alert at the ZMQ server") { zmq.messages.any { it.body.contains("\"OPEN\"") && it.body.contains("Gas Leak") } }
        // Both waits scan every received message, so other traffic in between does not affect
        // them.
        await("its comment at the ZMQ server") { zmq.messages.any { it.body.contains("\"DETAILS\"") && it.body.contains("\"Alert\"") } }
    }

    /** An incident patch (revision 7) with one new incident, inc-41. */
    private fun sendIncidentPatch() = zmq.sendPatch(
        """{"type":"INCIDENT","state":{"userId":0,"fromRevision":0,"toRevision":7,"type":"INCIDENT"},""" +
            """"incidents":[{"id":41,"revisionType":"INSERT","incident":{"incident":{"id":41,"uuid":"inc-41",""" +
            """"name":"Broken window","description":"Ground floor","priority":"HIGH","status":"OPENED"}}}]}"""
    )

    /**
     * Opens a fresh readable handle and counts the incident rows on each call, so it can be polled
     * inside await.
     */
    private fun incidents() = koin.get<DatabaseHolder>().database!!.openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM incident").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun aPatchFromTheServerLandsInTheDatabase() = runBlocking {
        signIn()
        sendIncidentPatch()

        val db = koin.get<DatabaseHolder>().database!!.openHelper.readableDatabase
        // Only the row's existence is awaited here; its fields are asserted once it is there.
        await("the incident stored") {
            db.query("SELECT name, serverId FROM incident WHERE uuid = ?", arrayOf("inc-41")).use { it.count == 1 }
        }
        db.query("SELECT name, serverId, creationType FROM incident WHERE uuid = ?", arrayOf("inc-41")).use {
            it.moveToFirst()
            assertEquals("Broken window", it.getString(0))
            assertEquals(41L, it.getLong(1))
            // The row is marked SERVER, as opposed to the CLIENT creation type used for rows made
            // on the device.
            assertEquals("SERVER", it.getString(2))
        }
        // The revision the patch brought is kept for the next connection.
        val revisions = koin.get<StateRevisionRepository>()
        // There must be exactly one state row. singleOrNull gives null for zero or several rows,
        // which keeps the wait going.
        await("the incident revision stored") { runBlocking { revisions.getStates().singleOrNull()?.incidentRevision == 7 } }
    }

    @Test
    fun anIncomingFullSyncClearsTheDatabase() {
        signIn()
        syncConfig()
        sendIncidentPatch()
        await("the incident stored") { incidents() == 1 }
        // A change the server refused stays queued (app.sync3.SyncCoordinator clears by kind).
        val queue = koin.get<RemoteOperationDao>()
        runBlocking {
            // The row's status is ERROR and its payload is an empty object. It exists only to show
            // that the full sync leaves it queued.
            queue.insert(RemoteOperation(uuid = "op-2", tenantId = "acme", userId = me, identifier = "x", source = RemoteOperationSource.ONEVISION_ZMQ,
                type = RemoteOperationType.INCIDENT_EVENT_OPEN, status = RemoteOperationStatus.ERROR, createdDate = Date(), payload = "{}"))
        }

        // A full sync patch carries only its state block, with no entities.
        zmq.sendPatch("""{"type":"INCOMING_FULL_SYNC","state":{"userId":0,"fromRevision":0,"toRevision":0,"type":"INCOMING_FULL_SYNC"}}""")
        await("every table cleared") { incidents() == 0 }
        // The queue still holds just the one refused row after the incident table has been
        // emptied.
        assertEquals(1, runBlocking { queue.observeAll(me).first().size })
        // The stored revisions start again, so the next state asks the server for everything.
        val revisions = koin.get<StateRevisionRepository>()
        // The wait ends when incidentRevision is null. singleOrNull also yields null when no state
        // row is left at all.
        await("the revisions reset") { runBlocking { revisions.getStates().singleOrNull()?.incidentRevision == null } }
    }

    @Test
    fun theSyncOperationEngineBatchesAndRetriesQueuedOperations() = runBlocking {
        val queue = koin.get<SyncOperationDao>()
        // Only id, params, status and canBatch vary between rows; the other positional values are
        // fixed. One date is set 60_000 ms, one minute, before now.
        fun op(id: String, params: String, status: SyncOperationStatus, canBatch: Boolean) = SyncOperationEntity(
            id, 0, params, 0, 0, status, 0, true, Date(), false, Date(System.currentTimeMillis() - 60_000),
            true, 0, 5, false, false, canBatch,
        )
        // Both rows are inserted before signIn, so they are already waiting when the link comes
        // up.
        queue.insertActivity(op("period_patch_form_4", "4", SyncOperationStatus.PENDING, canBatch = true))
        queue.insertActivity(op("incident_search", "{}", SyncOperationStatus.FAILURE, canBatch = false))
        signIn()

        // The batchable per-period row is replaced: period_patch_form_4 disappears and
        // period_batch_form_4 appears, with the same trailing 4.
        await("the per-period operation batched") { runBlocking { queue.getActivityStatus("period_batch_form_4") != null } }
        assertEquals(null, queue.getActivityStatus("period_patch_form_4"))
        await("the failed operation retried") {
            runBlocking { queue.getActivityStatus("incident_search")?.status == SyncOperationStatus.PENDING }
        }
        // An autoRetryCount of 1 shows that the FAILURE row went back to PENDING through one
        // automatic retry.
        assertEquals(1, queue.getActivityStatus("incident_search")!!.autoRetryCount)
    }

    @Test
    fun anOnSitePeriodQueuedByTheAppIsFetched() = runBlocking {
        // Period 4 is added to the backend as RUNNING before sign-in, so the fetch below can find
        // it.
        backend.backend.addPeriod("acme", 4, "RUNNING")
        signIn()
        // As the on-site summary asks for its period (app/onsite/summary/OnSiteSummaryViewModel).
        koin.get<OnSiteTaskFetcher>().fetchOnSiteTask(3, 4, true)
        val queue = koin.get<SyncOperationDao>()
        // The fetch is tracked as a sync operation whose id ends in the period id 4, and it counts
        // as done when that operation reaches SUCCESS.
        await("the period fetched") { runBlocking { queue.getActivityStatus("activity_single_onSite_4")?.status == SyncOperationStatus.SUCCESS } }
        val db = koin.get<DatabaseHolder>().database!!.openHelper.readableDatabase
        // A count of 1 means the fetched period was stored exactly once, under id 4.
        assertEquals(1, db.query("SELECT id FROM monitor_activity WHERE id = 4").use { it.count })
    }

    @Test
    fun aLostLinkShowsAsDisconnected() {
        signIn()
        // Closing the ZMQ server mid-session is how this test cuts the link.
        zmq.close()
        await("the link shown as disconnected") {
            appState.stateFlow.value.zmqConnectionStatus == ZmqConnectionStatus.DISCONNECTED
        }
        assertEquals(false, appState.isDataSynced.value)
    }

    @Test
    fun theDiagnosticsRestartTheLinkAndItSendsItsStateAgain() {
        signIn()
        // The number of states received is taken after signIn, so any higher count means the
        // client sent its state again.
        val sent = zmq.states.size
        koin.get<MonitorDao>().restartService()
        await("the client's state sent again") { zmq.states.size > sent }
    }

    @Test
    fun anUnreadablePatchResetsTheLink() {
        signIn()
        val sent = zmq.states.size
        // The body stops right after the type key, so it cannot be parsed as JSON.
        zmq.sendPatch("""{"type":""")
        await("the link reset and the client's state sent again") { zmq.states.size > sent }
        // Once the new state has arrived, the connectionResetRequired flag must be back to false.
        assertEquals(false, appState.connectionResetRequired.value)
    }

    @Test
    fun periodsSentByTheServerAreStoredAndShownOnTheOnSiteSummary() {
        signIn()
        syncConfig()
        val db = koin.get<DatabaseHolder>().database!!.openHelper.writableDatabase
        // Monitor 8 is written straight into the table with every listed column filled, because no
        // config patch in this test creates it. Its sensorIds [21,22] match the sensors of period
        // 800.
        db.execSQL("INSERT INTO monitor (id, creationType, nodeId, formId, name, repeatPeriodType, frequencyTimeType, type, alwaysActive, weekDays, accountIds, sensorIds, pins, " +
            "notificationCriteria, optional, groupIds, userIds, monitorStatus, neverStop, nextRunStatus, repeat, status, windows, strategy, supportDynamicPeriod, zoneAccountIds, categoryIds) " +
            "VALUES (8, 'SERVER', 1, 0, 'Site A', 'NONE', 'NONE', 'ONSITE_MONITOR', 0, '[]', '[]', '[21,22]', '[]', 'NONE', 0, '[]', '[]', 'NONE', 0, 'NONE', 'NONE', 'ACTIVE', 0, 'BY_ASSIGNED_SENSORS', 0, '[]', '[]')")
        // The site's activity with its running period 800 (one of two sensors on site, one gone), and period 801's start.
        zmq.sendPatch(
            """{"type":"ACTIVITY","state":{"userId":0,"fromRevision":0,"toRevision":3,"type":"ACTIVITY"},"activities":[{"activity":{"id":5,"monitorId":8,""" +
                """"period":{"id":800,"monitorId":8,"identifier":"p-800","status":"RUNNING","expected":2,"done":1,"totalSensors":2,"onSiteSensors":1,""" +
                """"offSiteSensors":1,"pendingSensors":0,"sensorIds":[21,22]}}}],"periods":[{"periodId":801,"monitorId":8,"periodStatus":"RUNNING"}]}"""
        )
        fun row(sql: String) = db.query(sql).use { if (it.moveToFirst()) it.getString(0) else null }
        // Period 801 arrives only through the patch's periods list, and its RUNNING row is what
        // the wait watches for.
        await("the periods stored") { row("SELECT status FROM monitor_activity_period WHERE id = 801") == "RUNNING" }
        // SQLite's || joins identifier and onSiteSensors into one string, so p-800 and 1 give
        // "p-800 1".
        assertEquals("p-800 1", row("SELECT identifier || ' ' || onSiteSensors FROM monitor_activity_period WHERE id = 800 AND monitorId = 8"))
        // The site's summary (its link) heads with the period's counts.
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        val screen = net.cylerel.app.incidents.AppScreen(scenario!!)
        // OnSiteDetails takes the monitor id and the period id as longs.
        net.cylerel.app.GlobalDeepLinkController.dispatch(net.cylerel.app.DeepLink.OnSiteDetails(8L, 800L))
        // One of two sensors is on site and one is off site, so each count shows as 1 (50%).
        screen.waitFor("the site's summary") { screen.has("Site A") && screen.has("On site 1 (50%)") && screen.has("Off site 1 (50%)") }
        net.cylerel.app.GlobalDeepLinkController.dispatch(net.cylerel.app.DeepLink.None)
    }

    @Test
    @Config(qualifiers = "h1600dp") // the page's complete button laid out below its widgets
    fun aTwoPageUnscheduledFormIsSentOnceWholeAfterItsLastPageWithItsPhoto() {
        signIn()
        syncConfig()
        // The unscheduled form 7 of two pages (as FormsTest lays it out), a photo widget on its first.
        net.cylerel.app.forms.FormsTest().completedForm(7, "Safety walk", "Walk checklist", "UNSCHEDULED")
        val db = koin.get<DatabaseHolder>().database!!.openHelper.writableDatabase
        // INSERT ... SELECT lets the section and the photo widget pick up the ids of the page and
        // section that already exist, looked up by uuid.
        db.execSQL("INSERT INTO form_section (pageId, title, uuid, creationType, `order`, collapsible) SELECT id, 'Checks', 's-7', 'SERVER', 1, 0 FROM form_page WHERE uuid = 'page-7-1'")
        db.execSQL("INSERT INTO form_widget (pageId, sectionId, title, uuid, creationType, `order`, required, type) SELECT pageId, id, 'Photos', 'w-photo', 'SERVER', 0, 0, 'PHOTO_WIDGET' FROM form_section WHERE uuid = 's-7'")
        fun row(sql: String) = db.query(sql).use { if (it.moveToFirst()) it.getString(0) else null }
        scenario?.close()
        scenario = ActivityScenario.launch(android.content.Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra(net.cylerel.app.FORMS_WIDGET_ITEM, true))
        val screen = net.cylerel.app.incidents.AppScreen(scenario!!)
        screen.waitFor("the forms tab") { screen.has("Forms") }
        screen.click("Forms")
        screen.waitFor("the form") { screen.has("0/2") }
        screen.click("Walk checklist")
        screen.waitFor("the form's pages") { screen.has("Page 1") }
        screen.click("Page 1")
        // Camera and microphone permissions are granted on the shadow application before the photo
        // widget opens the camera.
        org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.waitFor("the photo widget") { screen.has("Take a photo") }
        screen.click("Take a photo")
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the photo taken") { screen.has("Done") }
        screen.click("Done")
        screen.waitFor("the photo on the page") { screen.texts().any { it.endsWith(".jpg") } }
        // The photo's file name is read from the screen as the one text ending in .jpg; single()
        // fails if there are none or several.
        val photo = screen.texts().single { it.endsWith(".jpg") }
        screen.click("Complete and continue")
        // The first page waits in the queue: nothing goes to the server before the last page.
        screen.waitFor("the form's pages again") { screen.has("Page 2") && !screen.has("Photos") }
        // After the first page the report's row exists with status PENDING.
        assertEquals("PENDING", row("SELECT status FROM remote_operation WHERE type = 'EVENT_REPORT'"))
        // Ten idle passes give the app time to send anything queued, and the message list must
        // still be empty afterwards.
        repeat(10) { screen.idle() }
        assertTrue(zmq.messages.isEmpty())
        screen.click("Page 2")
        screen.waitFor("the second page") { screen.has("Complete and continue") }
        screen.click("Complete and continue")
        await("the report at the sync server") { zmq.messages.isNotEmpty() }
        val report = zmq.messages.single().body
        // The report must name both pages and hold the photo's bare file name as the widget value.
        // The next check rules out a path ending in that name.
        assertTrue(report, report.contains("page-7-1") && report.contains("page-7-2") && report.contains("\"value\":\"$photo\""))
        assertFalse(report, report.contains("/$photo"))
        // Taken by the server, the report's photo goes up under the name the report gives it.
        await("the photo uploaded") { ShadowLooper.idleMainLooper(); backend.backend.contents.containsKey(photo) }
        // There is still one message after the upload, so the report was sent only once.
        assertEquals(1, zmq.messages.size)
    }

    /** The app opened again, signed in. */
    private fun reopen(): net.cylerel.app.incidents.AppScreen {
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The screen is idled once before it is returned, so callers start from a settled screen.
        return net.cylerel.app.incidents.AppScreen(scenario!!).also { it.idle() }
    }

    /**
     * Syncs a running unscheduled form monitor and its one-page form (a tick box and a drop-down of
     * Supplier entities), with [more] entities, and opens the form as a person does: Actions, Forms,
     * the forms tab, the form, which opens on its page.
     */
    private fun openASyncedForm(vararg more: String): net.cylerel.app.incidents.AppScreen {
        // The user is added again, this time with the forms permission, before sign-in.
        backend.backend.addUser("acme", "alice", "s3cret", listOf("PERMISSION_SMARTPHONE_FORMS"))
        signIn()
        // The form monitor points at form 70 through formId. The form's one page holds a tick box
        // (91) and a dynamic drop-down (93) whose item title names the Supplier entity type.
        syncConfig(
            """{"entityType":"FORM_MONITOR","revisionType":"INSERT","entity":{"id":7,"formId":70,"name":"Safety walk","type":"FORM_MONITOR",""" +
                """"monitorStatus":"RUNNING","status":"ACTIVE","strategy":"UNSCHEDULED","endDate":"2099-01-01T00:00:00Z"}}""",
            """{"entityType":"FORM","revisionType":"INSERT","entity":{"id":70,"name":"Walk checklist","status":"ACTIVE","pages":[{"id":71,"uuid":"p-71",""" +
                """"title":"Exits","sections":[{"id":81,"uuid":"s-81","title":"Checks","widgets":[{"id":91,"title":"Door shut","uuid":"w-91","order":1,""" +
                """"type":"TICK_BOX_WIDGET","items":[{"id":92,"title":"Yes"}]},{"id":93,"title":"Supplier used","uuid":"w-93","order":2,""" +
                """"type":"DYNAMIC_DROP_DOWN_WIDGET","items":[{"id":94,"title":"Supplier"}]}]}]}]}}""",
            *more,
        )
        val screen = reopen()
        // Forms is tapped twice: first the Forms action, then, once the forms screen shows
        // Completed, its Forms tab.
        screen.click("Actions")
        screen.click("Forms")
        screen.waitFor("the forms screen") { screen.has("Completed") }
        screen.click("Forms")
        screen.waitFor("the synced form") { screen.has("Walk checklist") && screen.has("0/1") }
        screen.click("Walk checklist")
        screen.waitFor("its page's widgets") { screen.has("Door shut") && screen.has("Yes") && screen.has("Supplier used") }
        return screen
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun aFormSentInAConfigPatchShowsInTheFormsAndOpensOnItsPage() {
        // All the checks are in the helper's waits, so returning from it is the pass.
        openASyncedForm()
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun aDynamicEntitySentInAConfigPatchIsOfferedByTheFormsDropDown() {
        // The entity's entityName matches the drop-down item's title, and its metadata carries one
        // key-value pair.
        val screen = openASyncedForm(
            """{"entityType":"DYNAMIC_ENTITY","revisionType":"INSERT","entity":{"id":5,"uuid":"e-5","status":"ACTIVE","entityName":"Supplier",""" +
                """"entityValue":"Bolt & Co","metaData":[{"id":6,"key":"phone","value":"555"}]}}"""
        )
        screen.click("Select")
        screen.waitFor("the synced supplier") { screen.has("Bolt & Co") }
        screen.click("Bolt & Co")
        // Picked, it is the page's answer.
        val db = koin.get<DatabaseHolder>().database!!.openHelper.readableDatabase
        // The answer stored for widget w-93 is the entity's id, 5, not its display value.
        screen.waitFor("the pick stored") { db.query("SELECT value FROM form_page_report_value WHERE uuid = 'w-93'").use { it.moveToFirst() && it.getString(0) == "5" } }
        // key is backticked because it is an SQLite keyword.
        assertEquals("555", db.query("SELECT value FROM dynamic_entity_metadata WHERE dynamicEntityId = 5 AND `key` = 'phone'").use { it.moveToFirst(); it.getString(0) })
    }

    @Test
    fun anIncidentCategorySentInAConfigPatchIsOfferedForAReport() {
        signIn()
        syncConfig("""{"entityType":"INCIDENT_CATEGORY","revisionType":"INSERT","entity":{"id":7,"name":"Graffiti","status":"ACTIVE","groups":[3]}}""")
        val screen = reopen()
        net.cylerel.app.GlobalDeepLinkController.dispatch(net.cylerel.app.DeepLink.CreateIncident)
        screen.waitFor("the report screen") { screen.has("Report an incident") }
        screen.click("Categories")
        screen.waitFor("the synced category") { screen.has("Graffiti") }
        // The category's groups list is stored as a join row linking category 7 to group 3. This
        // query uses the Room database's own query with null arguments instead of the open helper.
        assertEquals("3", koin.get<DatabaseHolder>().database!!.query("SELECT groupId FROM incident_category_to_group WHERE categoryId = 7", null).use { it.moveToFirst(); it.getString(0) })
    }

    @Test
    @Config(qualifiers = "h1600dp") // the feed page shows its rows under its cards
    fun anIncidentsHistoryFromTheServerShowsInItsTimelineAndHomeRowOnce() {
        signIn()
        // The group lists both user 7 and the signed-in user, through the interpolated id, so the
        // two share a group.
        syncConfig(
            """{"entityType":"USER","revisionType":"INSERT","entity":{"id":7,"uuid":"u-7","firstName":"Bob","lastName":"Stone","status":"ACTIVE"}}""",
            """{"entityType":"GROUP","revisionType":"INSERT","entity":{"id":3,"uuid":"g-3","name":"Crew","status":"ACTIVE","users":[7,$me]}}""",
            """{"entityType":"FORM_MONITOR","revisionType":"INSERT","entity":{"id":7,"formId":70,"name":"Safety walk","type":"FORM_MONITOR","status":"ACTIVE","strategy":"UNSCHEDULED"}}""",
            """{"entityType":"FORM","revisionType":"INSERT","entity":{"id":70,"name":"Walk checklist","status":"ACTIVE","pages":[{"id":71,"uuid":"p-71","title":"Exits",""" +
                """"sections":[{"id":81,"uuid":"s-81","title":"Checks","widgets":[{"id":91,"title":"Notes","uuid":"w-91","order":1,"type":"TEXT_WIDGET"}]}]}]}}""",
        )
        // The app's own incident, an emergency alert: its OPEN event and its comment, stored and sent.
        var screen = reopen()
        net.cylerel.app.GlobalDeepLinkController.dispatch(net.cylerel.app.DeepLink.EmergencyAlert)
        screen.waitFor("the alert screen") { screen.has("Broadcast Alert") }
        screen.click("Gas Leak")
        screen.click("Broadcast Alert")
        // Waits for the DETAILS event, which follows the alert's OPEN event, before the incident
        // table is read.
        await("its comment at the ZMQ server") { zmq.messages.any { it.body.contains("\"DETAILS\"") } }
        val db = koin.get<DatabaseHolder>().database!!.openHelper.readableDatabase
        // Collects the first column of every row in cursor order. List(count) moves the cursor
        // once per element.
        fun rows(sql: String) = db.query(sql).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        // The alert's incident is the only incident at this point, so its uuid is read back and
        // reused in the patch.
        val mine = rows("SELECT uuid FROM incident").single()
        // date(60) is the instant an hour before now, truncated to whole seconds so its string
        // form has no fraction.
        fun date(minutesAgo: Long) = java.time.Instant.now().minusSeconds(minutesAgo * 60).truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
        // photo(n) builds an ADD content with both a preview URL and an original URL numbered n.
        // hc-3 below is written by hand with only a preview.
        val photo = { n: Int -> """{"uuid":"hc-$n","action":"ADD","contents":{"preview":{"fullUrl":"http://localhost/p$n","mimeType":"image/jpeg"},""" +
            """"original":{"fullUrl":"http://localhost/o$n","mimeType":"image/jpeg"}}}""" }
        // Bob's incident with a form report and, later, a comment with two photos, a third sent with only its preview,
        // and another form report (which the server holds); the app's own entries sent back.
        backend.backend.addFormActivity("acme", standin.backend.BackendStandIn.FormActivity(70, 7, 70, 5, "UNSCHEDULED", 7, "ev-9", "${date(1)}", mapOf(71L to mapOf("w-91" to "Valve shut"))))
        // The last argument maps page ids to widget answers, here the text for page 71's widget
        // w-91 that a report page must show later. Report 70 above is the one the timeline opens.
        backend.backend.addFormActivity("acme", standin.backend.BackendStandIn.FormActivity(91, 7, 70, 6, "UNSCHEDULED", 7, "ev-11", "${date(60)}", mapOf(71L to mapOf("w-91" to "Gate locked"))))
        // h-1 is dated an hour ago and h-2 a minute ago, so ordering by clientDate gives h-1 then
        // h-2. Form report ev-12 is added in h-1 and removed in h-2.
        val histories = """{"uuid":"h-1","type":"DETAILS","userId":7,"clientDate":"${date(60)}","serverDate":"${date(60)}",""" +
            """"formReports":[{"eventUuid":"ev-10","formName":"Fire drill","action":"ADD","formReportId":90},{"eventUuid":"ev-11","formName":"Gate check","action":"ADD","formReportId":91},{"eventUuid":"ev-12","formName":"Hose check","action":"ADD"}]},""" +
            """{"uuid":"h-2","type":"DETAILS","userId":7,"clientDate":"${date(1)}","serverDate":"${date(1)}",""" +
            """"comments":[{"uuid":"c-1","text":"Pipe burst","action":"ADD"}],"contents":[${photo(1)},${photo(2)},{"uuid":"hc-3","action":"ADD","contents":{"preview":{"fullUrl":"http://localhost/p3","mimeType":"image/jpeg"}}}],""" +
            """"formReports":[{"eventUuid":"ev-9","formName":"Walk checklist","action":"ADD","formReportId":70},{"eventUuid":"ev-12","formName":"Hose check","action":"REMOVE"}]}"""
        // The first names the app's own form report (stored on this device).
        net.cylerel.app.forms.FormsTest().completedForm(8, "Daily round", "Round checklist", "UNSCHEDULED")
        // ownForm is spliced only into the device's first history (index 0), where it names
        // event-8 with form report 80.
        val ownForm = """"formReports":[{"eventUuid":"event-8","formName":"Round checklist","action":"ADD","formReportId":80}],"""
        // The device's own history uuids are sent back with server dates, which the serverDate
        // check below expects to find set.
        val own = rows("SELECT uuid FROM incident_history").mapIndexed { i, uuid ->
            """{"uuid":"$uuid","type":"DETAILS",${if (i == 0) ownForm else ""}"clientDate":"${date(2)}","serverDate":"${date(2)}"}"""
        }.joinToString(",")
        val patch = """{"type":"INCIDENT","state":{"userId":0,"fromRevision":0,"toRevision":6,"type":"INCIDENT"},"incidents":[""" +
            """{"id":43,"revisionType":"INSERT","incident":{"incident":{"id":43,"uuid":"inc-43","name":"Water leak","status":"OPENED","userId":7},"histories":[$histories]}},""" +
            """{"id":44,"revisionType":"INSERT","incident":{"incident":{"id":44,"uuid":"$mine","name":"Gas Leak","status":"OPENED"},"histories":[$own]}}]}"""
        // The same revision sent twice, then the next one.
        repeat(2) { zmq.sendPatch(patch) }
        sendIncidentPatch()
        await("the patches stored") { incidents() == 3 }
        assertEquals(listOf("h-1", "h-2"), rows("SELECT uuid FROM incident_history WHERE incidentUuid = 'inc-43' ORDER BY clientDate"))
        // Both of the device's own histories must now have a serverDate; SQLite returns each
        // boolean result as 1.
        assertEquals(listOf("1", "1"), rows("SELECT serverDate IS NOT NULL FROM incident_history WHERE incidentUuid = '$mine'"))
        // Five URLs, in the order the rows come back: preview then original for photos 1 and 2,
        // and only the preview for the third.
        assertEquals(listOf("http://localhost/p1", "http://localhost/o1", "http://localhost/p2", "http://localhost/o2", "http://localhost/p3"), rows("SELECT fullUrl FROM incident_content"))
        // The feed page's row shows Bob's photos the gallery holds (not the one without its original); a photo opens the gallery.
        screen = reopen()
        screen.waitFor("the home screen") { screen.has("You") }
        // The pager's tabs at index 1 and then 2 are tapped, with an idle after each, ending on
        // the feed tab.
        listOf(1, 2).forEach { homeTab(it); screen.idle() }
        screen.waitFor("the row with its photos") { screen.has("Water leak") && screen.has("Photo 1") && screen.has("Photo 2") && !screen.has("Photo 3") }
        screen.click("Photo 1")
        // The counter 2 / 2 places the tapped row photo at the gallery's second position. The
        // row's title is gone because the gallery covers it.
        screen.waitFor("the gallery at that photo (the later one)") { screen.has("2 / 2") && !screen.has("Water leak") }
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Bob's form report, not on this device, opens from the row on its page with its answer, fetched from the server.
        screen.waitFor("the row's form report") { screen.has("Walk checklist") }
        screen.click("Walk checklist")
        screen.waitFor("the report's page with its answer") { "Valve shut" in screen.texts() && !screen.has("Water leak") }
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The row opens the details, whose timeline holds both entries; its reports open there too (one
        // the server does not hold shows its pages' error).
        screen.waitFor("the row") { screen.has("Water leak") }
        screen.click("Water leak")
        screen.waitFor("the timeline's entries") { screen.has("Timeline") && screen.has("\"Pipe burst\"") && screen.has("Walk checklist") }
        // The form taken off again shows on the entry that added it and, struck through, on the one that removed it; the
        // histories sent twice show each form once.
        fun formRows() = ArrayList<String>().also { out -> scenario!!.onActivity { a ->
            fun walk(v: android.view.View, row: Boolean) { if (row && v is android.widget.TextView) out.add((if (v.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0) "struck " else "") + v.text)
                (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it), row || v is net.cylerel.app.incidents.incidentsummary.IncidentTimelineFormItemView) } } }
            walk(a.window.decorView, false) } }
        // Only the four form names are kept before sorting, so other texts in the rows do not
        // affect the comparison. Hose check appears twice, once struck.
        screen.waitFor("each form once, the removed one on its add and its removal") {
            formRows().filter { it.removePrefix("struck ") in listOf("Fire drill", "Gate check", "Hose check", "Walk checklist") }.sorted() ==
                listOf("Fire drill", "Gate check", "Hose check", "Walk checklist", "struck Hose check")
        }
        // ev-12 has two rows, one for each history that names it. Five rows in all show that the
        // duplicate patch added none.
        assertEquals(listOf("ev-10", "ev-11", "ev-12", "ev-12", "ev-9"), rows("SELECT eventUuid FROM incident_history_form WHERE eventUuid LIKE 'ev-%' ORDER BY eventUuid"))
        // Its Forms tab lists the forms the server sent, not the one it took off again.
        screen.click("Forms")
        // Hose check, added and then removed, is absent from the Forms tab, and the timeline's
        // comment is not shown there.
        screen.waitFor("the Forms tab's forms") { screen.has("Fire drill") && screen.has("Walk checklist") && !screen.has("Hose check") && !screen.has("\"Pipe burst\"") }
        screen.click("Timeline")
        screen.click("Walk checklist")
        screen.waitFor("the report's page again") { "Valve shut" in screen.texts() && !screen.has("Timeline") }
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        screen.waitFor("the timeline") { screen.has("Fire drill") }
        screen.click("Fire drill")
        // No FormActivity with id 90 is added to the backend here, so Fire drill's pages fail to
        // load.
        screen.waitFor("the pages' error") { screen.has("The pages of this form could not be loaded") }
        // The app's own report opens from its incident's timeline.
        repeat(2) { scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
        screen.waitFor("the home screen's incidents") { screen.has("Gas Leak") && !screen.has("Timeline") }
        screen.click("Gas Leak")
        screen.waitFor("its timeline") { screen.has("Timeline") && screen.has("Round checklist") }
        screen.click("Round checklist")
        screen.waitFor("its pages") { screen.has("Page 1") && screen.has("Page 2") }
        // Bob's profile (his card, once he is online; he shares alice's group): his timeline's other report, not on this device, opens with its answer at once.
        koin.get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL("INSERT INTO user_online_status (userId, status, date) VALUES (7, '1', 0)")
        screen = reopen()
        screen.waitFor("Bob's card") { screen.has("Bob S") }
        screen.click("Bob S")
        screen.waitFor("his timeline's report") { screen.has("Bob Stone") && screen.has("Gate check") }
        screen.click("Gate check")
        screen.waitFor("the report's page with its answer") { "Gate locked" in screen.texts() && !screen.has("Bob Stone") }
        // The app's own report attached to Bob's incident, once the form of its report "Fire drill" is synced: the DETAILS event
        // gives each form its form's id (that form's, or that of the report opened above).
        zmq.sendPatch("""{"type":"CONFIG_INCREMENTAL","state":{"userId":0,"globalRevision":2,"lookupRevision":1,"fromRevision":1,"toRevision":2,"type":"CONFIG_INCREMENTAL"},"entities":[""" +
            """{"entityType":"FORM","revisionType":"INSERT","entity":{"id":60,"name":"Fire drill","status":"ACTIVE"}}]}""")
        await("the form synced") { rows("SELECT name FROM form WHERE id = 60").size == 1 }
        // The device's own report 80 is registered on the backend under event-8 with no answers.
        backend.backend.addFormActivity("acme", standin.backend.BackendStandIn.FormActivity(80, 8, 8, 8, "UNSCHEDULED", 42, "event-8", "${date(2)}", emptyMap()))
        screen = reopen()
        listOf(1, 2).forEach { homeTab(it); screen.idle() }
        screen.waitFor("Bob's incident") { screen.has("Water leak") }
        screen.click("Water leak")
        screen.waitFor("its details") { screen.has("Forms") }
        screen.click("Forms")
        // Attach a form lists the completed forms, and picking Round checklist sends a DETAILS
        // event for inc-43.
        screen.click("Attach a form")
        screen.waitFor("the completed forms") { screen.has("Round checklist") }
        screen.click("Round checklist")
        await("the DETAILS event at the ZMQ server") { zmq.messages.any { "inc-43" in it.body && "event-8" in it.body } }
        // Several messages may name both inc-43 and event-8, so the last one is the one parsed.
        val sent = org.json.JSONObject(zmq.messages.last { "inc-43" in it.body && "event-8" in it.body }.body).getJSONArray("formReports")
        // Each fillId maps to a formId. event-8 gives 8, ev-9 and ev-11 give 70 through their
        // reports, and ev-10 (Fire drill) gives 60, the form synced just before. The removed ev-12
        // is not listed.
        assertEquals(mapOf("event-8" to 8L, "ev-9" to 70L, "ev-10" to 60L, "ev-11" to 70L), List(sent.length()) { sent.getJSONObject(it) }.associate { it.getString("fillId") to it.getLong("formId") })
    }

    /** Taps the home pager's tab [index] (home, work, feed). */
    private fun homeTab(index: Int) {
        // Collects every Compose root under the decor view, then every semantics node that has a
        // Selected property and the Tab role, in tree order. index picks among those tabs.
        scenario!!.onActivity { activity ->
            fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = listOfNotNull(v as? androidx.compose.ui.platform.ViewRootForTest) +
                ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
            val tabs = ArrayList<androidx.compose.ui.semantics.SemanticsNode>()
            fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
                if (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Selected) != null &&
                    n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Tab) tabs.add(n)
                n.children.forEach { walk(it) }
            }
            roots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            // The tab's OnClick semantics action is invoked directly inside onActivity. An index
            // past the tabs found throws.
            tabs[index].config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        }
    }

    /**
     * Polls condition every 50 ms until it holds or the deadline passes. With the default of 30
     * seconds, end lies 30000 ms after the call, which allows about 600 checks. On timeout it
     * throws an AssertionError naming what, which fails the test with that text.
     */
    private fun await(what: String, seconds: Int = 30, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what")
            Thread.sleep(50)
        }
    }
}
