/*
 * Runs the pending events screen end to end under Robolectric against a test backend that has one
 * tenant and one user. The app signs in through the Koin-provided AuthRepository, and the
 * AUTHENTICATED dispatch updates the app state. One READY incident operation is then written
 * straight into the remote operation queue. The activity is launched with no deep link pending,
 * and the PendingEvents link is dispatched. The screen is polled until the event's name shows, and
 * acknowledging the operation through the DAO must make it disappear. Cleanup resets the global
 * deep link, closes the server and stops Koin.
 */
package net.cylerel.app.sync

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.appstate.jobs.AuthState
import app.database.remoteoperation.RemoteOperation
import app.database.remoteoperation.RemoteOperationDao
import app.login2.AuthRepository
import app.network.api.MoshiJson
import app.prefs.AppPreferences
import java.util.Date
import kotlinx.coroutines.runBlocking
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import net.cylerel.app.core.enums.RemoteOperationSource
import net.cylerel.app.core.enums.RemoteOperationStatus
import net.cylerel.app.core.enums.RemoteOperationType
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.core.network.model.event.IncidentEventApiModel
import net.cylerel.app.incidents.AppScreen
import net.cylerel.app.standin.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The pending events screen (DeepLink.PendingEvents) lists the queue until the server takes a change. */
@RunWith(RobolectricTestRunner::class)
class PendingEventsTest {

    @Test
    fun listsTheQueuedChangesUntilAcknowledged() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val server = BackendServer().start().registerApp(context).pointAppAtIt()
        server.backend.addTenant("acme", "Acme", null, null)
        server.backend.addUser("acme", "alice", "s3cret")
        val koin = GlobalContext.get()
        // The login result is not checked here; a failed login shows up only as a timeout in the
        // screen waits below.
        runBlocking { koin.get<AuthRepository>().login("alice", "s3cret", null, false) }
        koin.get<AppStateController>().dispatch(AuthState.AUTHENTICATED)
        val prefs = koin.get<AppPreferences>()
        val queue = koin.get<RemoteOperationDao>()
        runBlocking {
            // The row takes its tenant and user ids from the preferences, and its payload is the
            // event model serialized with the shared Moshi instance. The event's name is the text
            // the screen checks look for.
            queue.insert(RemoteOperation("op-1", prefs.tenantId, prefs.currentUserId, "inc-1", RemoteOperationSource.ONEVISION_API,
                RemoteOperationType.INCIDENT_EVENT_OPEN, RemoteOperationStatus.READY, Date(),
                MoshiJson.toJson(IncidentEventApiModel(uuid = "ev-1", name = "Broken door"))))
        }
        // The deep link controller is global, so it is cleared before launch and again after
        // closing. This keeps a link from another test from steering the activity.
        GlobalDeepLinkController.dispatch(DeepLink.None)
        val scenario = ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java))
        val screen = AppScreen(scenario)
        screen.idle()
        GlobalDeepLinkController.dispatch(DeepLink.PendingEvents)
        screen.waitFor("the queued incident on the pending events screen") { screen.has("Pending events") && screen.has("Broken door") }
        // acknowledge is given the same user id and operation uuid that were inserted above.
        runBlocking { queue.acknowledge(prefs.currentUserId, "op-1") }
        screen.waitFor("the acknowledged change gone") { !screen.has("Broken door") }
        scenario.close()
        GlobalDeepLinkController.dispatch(DeepLink.None)
        server.close()
        stopKoin()
    }
}
