/*
 * Delivers data messages straight to a CloudMessagingService created by Robolectric, then reads
 * the notification it posts from the shadow NotificationManager. deliver builds the message,
 * checks the channel and returns the Intent saved in the notification's tap action; the test turns
 * that Intent into a DeepLink with toDeepLink and compares it with the expected screen.
 * Notification ids depend on the message type, and some types add the hashCode of a uuid, so each
 * deliver call must pass the id the service posts under.
 */
package net.cylerel.app.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppPreferences
import com.google.firebase.messaging.RemoteMessage
import net.cylerel.app.DeepLink
import net.cylerel.app.core.notifications.CloudMessagingService
import net.cylerel.app.toDeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push messages delivered to the app's CloudMessagingService as Firebase delivers them: each type
 * is shown on the app's alerts channel, and its tap opens the screen of what it is about.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The shadow of this manager keeps every posted notification, looked up by id in deliver.
     */
    private val notifications = context.getSystemService(NotificationManager::class.java)!!

    /** Delivers a message with [data] and a title; returns the Intent its notification [id]'s tap starts. */
    private fun deliver(id: Int, vararg data: Pair<String, String>): Intent {
        // All data pairs become string extras; the title key makes the RemoteMessage carry a
        // notification title as well.
        val bundle = Bundle().apply {
            data.forEach { (key, value) -> putString(key, value) }
            putString("gcm.notification.title", "Title")
        }
        Robolectric.setupService(CloudMessagingService::class.java).onMessageReceived(RemoteMessage(bundle))
        // A missing notification fails with the id and data, which shows which message type posted
        // nothing.
        val notification = requireNotNull(shadowOf(notifications).getNotification(id)) { "no notification $id for $data" }
        assertEquals("CyleRelChannelAlerts", notification.channelId)
        // savedIntent is the Intent the tap's PendingIntent was built from, so the test can read
        // it without starting anything.
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun eachTypeIsShownOnTheAlertsChannelAndItsTapOpensItsScreen() {
        // Push messages are shown to a user who chose to stay signed in.
        GlobalContext.get().get<AppPreferences>().setRememberMe(true)
        // Both channels must already exist, because the Application creates them before any
        // message arrives.
        assertNotNull(notifications.getNotificationChannel("CyleRelChannelAlerts"))
        assertNotNull(notifications.getNotificationChannel("CyleRelChannelUploads"))

        // A LINK message's tap Intent carries its url as the data string.
        assertEquals("https://example.org/a", deliver(207, "type" to "LINK", "id" to "5", "url" to "https://example.org/a").dataString)
        // APP_HELLO is still shown, but its Intent gives no deep link, so toDeepLink returns null.
        assertEquals(null, deliver(10100, "type" to "APP_HELLO").toDeepLink())
        val incident = DeepLink.IncidentDetails("inc-7")
        assertEquals(incident, deliver(310, "type" to "INCIDENT_ASSIGNED", "incidentId" to "7", "incidentUuid" to "inc-7").toDeepLink())
        // Posting under id 310 again replaces the assigned notification, so this reads the
        // comment's notification, which leads to the same incident.
        assertEquals(incident, deliver(310, "type" to "INCIDENT_COMMENT", "incidentId" to "7", "incidentUuid" to "inc-7", "zenroVel" to "Fixed").toDeepLink())
        val monitor = arrayOf("eventId" to "4", "monitorId" to "3", "periodId" to "9", "monitorType" to "sensor_monitor")
        // Fire and alert share id 105, and both go to NorriVelDetails with the monitor id 3 and
        // period id 9.
        assertEquals(DeepLink.NorriVelDetails(3, 9), deliver(105, "type" to "MONITOR_FIRE", *monitor).toDeepLink())
        assertEquals(DeepLink.NorriVelDetails(3, 9), deliver(105, "type" to "MONITOR_ALERT", *monitor).toDeepLink())
        assertEquals(DeepLink.NorriVelDetails(3, 9),
            deliver(121, "type" to "MONITOR_COMMENT", "monitorId" to "3", "sensorId" to "7", "periodId" to "9").toDeepLink())
        assertEquals(DeepLink.FormPage(formId = 2, monitorId = 3, formPageId = 5, periodId = 9, sensorId = 7, currentEventUuid = "ev"),
            deliver(134, "type" to "MONITOR_FORM_SHARED", "formId" to "2", "monitorId" to "3", "formPageId" to "5",
                "periodId" to "9", "sensorId" to "7", "eventUuid" to "ev").toDeepLink())
        // "c1".hashCode() is 99 × 31 + 49 = 3118, so the task comment is posted under 416 + 3118 =
        // 3534.
        assertEquals(DeepLink.OnSiteDetails(3, 9), deliver(416 + "c1".hashCode(), "type" to "TASK_COMMENT", "monitorId" to "3",
            "periodId" to "9", "monitorType" to "onsite_monitor", "commentUuid" to "c1").toDeepLink())
        val post = DeepLink.PostDetails("p1", null)
        // "p1".hashCode() is 112 × 31 + 49 = 3521, so the published, edited and media-ready
        // notifications use ids 3935, 3936 and 3937.
        assertEquals(post, deliver(414 + "p1".hashCode(), "type" to "POST_PUBLISHED", "postUuid" to "p1").toDeepLink())
        assertEquals(post, deliver(415 + "p1".hashCode(), "type" to "POST_EDITED", "postUuid" to "p1").toDeepLink())
        assertEquals(post, deliver(416 + "p1".hashCode(), "type" to "POST_MEDIA_READY", "postUuid" to "p1").toDeepLink())
        // UPDATE_COMMENTED posts under 3937 too, the same id as POST_MEDIA_READY, so
        // getNotification returns this newer one, which opens the sensor given by entityId 8.
        assertEquals(DeepLink.SensorDetails(8, null), deliver(416 + "p1".hashCode(), "type" to "UPDATE_COMMENTED",
            "postUuid" to "p1", "entityId" to "8", "entityType" to "SENSOR_VALUE").toDeepLink())
    }
}
