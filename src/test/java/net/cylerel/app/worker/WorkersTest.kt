/*
 * Robolectric tests of background work that starts when MainActivity launches. startApp keeps the
 * scenario, and close shuts it and clears LDClient.flags after each test. idleUntil polls a
 * condition for up to 10 seconds, draining the main looper every 20 ms, and fails if the condition
 * is still false. Tests that use BackendServer log in and dispatch AUTHENTICATED before startApp,
 * so the launched app starts its work as a signed-in user.
 */
package net.cylerel.app.worker

import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import net.cylerel.app.MainActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.login2.AuthRepository
import app.domain.models.ActionMediaDomainModel
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import app.database.remoteoperation.RemoteOperationDao
import app.network.api.MoshiJson
import app.sensor.EditSensorModel
import app.sensor.SensorRepository
import dwell.DwellRepository
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.network.model.beacons.BeaconDwellApiModel
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.flow.first
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.appstate.jobs.AuthState
import net.cylerel.app.core.features.appstate.AppStateController
import media.PostMediaUseCase
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.standin.BackendServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's background workers, as the app enqueues them at its start (MainActivity) and WorkManager runs them. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter that reads GlobalContext anew on each use, so it sees the Koin instance running
     * when the line runs.
     */
    private val koin get() = GlobalContext.get()

    /** The app starts as a person starts it: its MainActivity starts its background work. */
    private fun startApp() { scenario = ActivityScenario.launch(MainActivity::class.java) }

    /**
     * The scenario stays null until startApp runs, for tests that never launch the app.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() { scenario?.close(); LDClient.flags.clear() }

    /**
     * Unlike a plain polling loop, this one checks the condition once more after the deadline, so
     * a timeout fails the test here rather than later.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(condition())
    }

    @Test
    fun theConnectivityCheckRunsAtStartAndAgainEveryQuarterHour() {
        startApp()
        // The cast is needed to reach workDatabase, which WorkManagerImpl exposes.
        val workManager = WorkManager.getInstance(context) as WorkManagerImpl
        // single() throws unless exactly one work is enqueued under this unique name.
        val work = workManager.getWorkInfosForUniqueWork("ConnectivityWorker").get().single()
        // It ran its first period, and waits for the next one.
        idleUntil { runBlocking(Dispatchers.IO) { workManager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.periodCount } > 0 }
        // A periodic work that has run goes back to ENQUEUED to wait for its next interval.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(work.id).get()!!.state)
    }

    @Test
    fun aPostsMediaIsUploadedInTheBackgroundAndWrittenToThePost() = BackendServer().start().use { server ->
        // Signed in at a tenant whose server is the stand-in.
        server.registerApp(context).pointAppAtIt()
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        assertTrue(runBlocking { koin.get<AuthRepository>().login("alice", "s3cret", null, false) } is ApiResult.Success)
        koin.get<AppStateController>().dispatch(AuthState.AUTHENTICATED)
        startApp()
        // The tenant id is stored by the login above. The !! fails if the login did not store it.
        val tenant = koin.get<AppPreferences>().getTenantId()!!
        val post = koin.get<FirebaseFirestore>().collection("tenants").document(tenant).collection("posts").document("p1")
        // The post document must exist under tenants/<tenant>/posts/p1 before the worker writes
        // the media field into it.
        post.set(mapOf("text" to "Photo of the leak")).result

        // A post's photo waits for its upload, as creating the post leaves it.
        val photo = File(context.cacheDir, "leak.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking {
            // The post id "p1" and media id "m1" tie the pending upload to the document above and
            // to the field path that is checked below.
            koin.get<PostMediaUseCase>().savePendingMedia("p1", "", listOf(
                ActionMediaDomainModel(MediaType.POST, photo.path, "m1", Date(), Date(), false)))
        }

        // The dotted path reads into nested maps: contents, then m1, then original, then fullUrl.
        idleUntil { post.get().result.get("contents.m1.original.fullUrl") != null }
        assertArrayEquals(byteArrayOf(1, 2, 3), server.backend.contents["m1"])
        // The expected value is server.url followed by /content/m1/original.
        assertEquals("${server.url}/content/m1/original", post.get().result.get("contents.m1.original.fullUrl"))
    }

    @Test
    fun theAppStartEventIsQueuedAndSentToTheDataSource() = BackendServer().start().use { server ->
        // Both hub flags on; signed in at a tenant whose server (and data source) is the stand-in.
        LDClient.flags["app-start-event"] = true
        LDClient.flags["upload-hub-events"] = true
        server.registerApp(context).pointAppAtIt()
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        assertTrue(runBlocking { koin.get<AuthRepository>().login("alice", "s3cret", null, false) } is ApiResult.Success)
        koin.get<AppStateController>().dispatch(AuthState.AUTHENTICATED)
        // The beacon scan's dwell event waits in the same hub queue (not an app-start event).
        runBlocking { koin.get<DwellRepository>().queueDwellEvent(7L, 1.5f, -60) }
        startApp()

        // The server should receive exactly one hub event, the app-start event. The dwell event is
        // not sent.
        idleUntil { server.backend.hubEvents["acme"]?.size == 1 }
        val event = server.backend.hubEvents["acme"]!!.single()
        assertEquals("app-start", event["eventType"])
        // The login above used a user name and password, so the event reports "username".
        assertEquals("username", (event["data"] as Map<*, *>)["loginMethod"])
        // Sent, it leaves the queue; the dwell event stays, carrying the sighting.
        val userId = koin.get<AppPreferences>().getCurrentUserId()
        // Once the app-start event has been sent and leaves the queue, only the dwell event
        // remains.
        idleUntil { runBlocking { koin.get<RemoteOperationDao>().observeAll(userId).first() }.size == 1 }
        val dwell = runBlocking { koin.get<RemoteOperationDao>().observeAll(userId).first() }.single()
        assertEquals(RemoteOperationType.DWELL_EVENT, dwell.type)
        // The !! fails the test if the payload does not parse as a BeaconDwellApiModel.
        val sighting = MoshiJson.fromJson<BeaconDwellApiModel>(dwell.payload)!!
        // The four fields are compared in order: 7, the current user id, 1.5f and -60. The user id
        // is the one the app added to the sighting.
        assertEquals(listOf(7L, userId, 1.5f, -60), listOf(sighting.sensorId, sighting.userId, sighting.distanceToSensor, sighting.rssi))
    }

    @Test
    fun aSensorEditIsSentToTheServerAndLeavesTheQueue() = BackendServer().start().use { server ->
        server.registerApp(context).pointAppAtIt()
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        // Two sensors are seeded, keyed by id. Sensor 2's serial CD34 is reused below to provoke a
        // refusal.
        server.backend.createdSensors[1L] = mapOf("id" to 1L, "uuid" to "s-1", "name" to "Door", "serialNfc" to "AB12")
        server.backend.createdSensors[2L] = mapOf("id" to 2L, "uuid" to "s-2", "name" to "Gate", "serialNfc" to "CD34")
        assertTrue(runBlocking { koin.get<AuthRepository>().login("alice", "s3cret", null, false) } is ApiResult.Success)
        koin.get<AppStateController>().dispatch(AuthState.AUTHENTICATED)
        startApp()
        val door = EditSensorModel("s-1", 1L, "AB12", "Door", SensorType.DEFAULT, null, null, null, ActivityStatus.ACTIVE,
            null, null, null, null, null, null, null, null, false, null, null, emptyList())
        val queue = koin.get<RemoteOperationDao>()
        val userId = koin.get<AppPreferences>().getCurrentUserId()

        // The edit screen saves a renamed tag: queued, sent, stored by the server, gone from the queue.
        runBlocking { koin.get<SensorRepository>().saveSensorEdit(door, door.copy(name = "Back door")) }
        idleUntil { server.backend.createdSensors[1L]!!["name"] == "Back door" }
        // Both waits must pass: the server stores the new name first, then the operation leaves
        // the queue.
        idleUntil { runBlocking { queue.observeAll(userId).first() }.isEmpty() }
        // A serial another sensor has is refused: the change stays queued.
        runBlocking { koin.get<SensorRepository>().saveSensorEdit(door, door.copy(serialNfc = "CD34")) }
        // A fixed pause is used because the expected outcome is that nothing changes, so there is
        // no condition to wait for. The main looper is not drained during it.
        Thread.sleep(500)
        // The server still holds the old serial AB12.
        assertEquals(listOf("AB12"), listOf(server.backend.createdSensors[1L]!!["serialNfc"]))
        // Exactly one operation stays queued, and it is the refused edit.
        assertEquals(RemoteOperationType.SENSOR_EDIT, runBlocking { queue.observeAll(userId).first() }.single().type)
    }
}
