/*
 * Turns incoming push messages into system notifications and manages topic subscriptions.
 * onMessageReceived reads the message's type key and, only while preferences.isRememberMe() is
 * true, picks a branch for that type. Most branches take the title and body from the message's own
 * notification fields first and fall back to localized strings built from the data map. Each
 * branch then builds a notification, either with NotificationCompat.Builder directly or through
 * MonitorNotifier, attaches a tap action, and posts it under an id derived from the data. Each
 * MonitorNotifier use runs in the same order: createBuilder, bind, setters, a content-intent call,
 * then build. The companion's lazily resolved preferences serve both message handling and
 * unsubscribe, and subscribe and unsubscribe pass their task results to listener objects.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package net.cylerel.app.core.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import net.cylerel.app.core.enums.EntityType
import net.cylerel.app.MainActivity
import net.cylerel.app.R
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import notification.MonitorNotifier
import notification.SubscribeCanceledListener
import notification.SubscribeFailureListener
import notification.SubscribeSuccessListener
import notification.UnsubscribeCanceledListener
import notification.UnsubscribeCompleteListener
import org.koin.core.context.GlobalContext
import app.prefs.AppPreferences
import timber.log.Timber

/**
 * Each message is handled entirely inside onMessageReceived. No state is kept between messages
 * except the preferences held in the companion.
 */
@Suppress("StaticFieldLeak")
class CloudMessagingService: FirebaseMessagingService() {
    /**
     * Every branch posts through NotificationManager.notify, which replaces a notification already
     * shown under the same id. The offset arithmetic in each branch therefore decides which
     * messages stack and which overwrite each other. Branches that read numbers with toLong throw
     * NumberFormatException on a non-numeric value, and nothing here catches it, so that message
     * ends without a notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Timber.d("onMessageReceived")

        // When the remember-me flag is off, the message is dropped after the log line above, and
        // nothing is shown.
        if (preferences.isRememberMe()) {
            Timber.d("From: %s", remoteMessage.from)
            Timber.d("Notification title ${remoteMessage.notification?.title}")
            Timber.d("Notification body ${remoteMessage.notification?.body}")
            // The whole data map goes to the debug log, including any message text it carries.
            Timber.d("Notification Data: %s", remoteMessage.data)

            // A missing type key and a value that is not exactly a NotificationType constant name
            // both become NONE, because valueOf is case-sensitive and throws on no match. NONE,
            // like any type not listed below, reaches the final else branch and is only logged.
            val notificationType: NotificationType = try {
                remoteMessage.data["type"]?.let { NotificationType.valueOf(it) }
                    ?: NotificationType.NONE
            } catch (ex: IllegalArgumentException) {
                NotificationType.NONE
            }

            when (notificationType) {
                // Opens an outside link rather than the app. The tap intent is an implicit
                // ACTION_VIEW with no package set, so the system picks the app that handles the
                // URI.
                NotificationType.LINK -> {
                    val dataMap = remoteMessage.data
                    val model = parseLinkNotification(dataMap)

                    // Fields from the message's notification part win; otherwise the title is a
                    // fixed resource string and the body is the parsed message.
                    val title = remoteMessage.notification?.title ?: getString(R.string.notification_link_title)
                    val body = remoteMessage.notification?.body ?: model.message

                    // A missing id counts as 0. The posted id is this value plus 202 and the
                    // request code is this value plus 4137, so id 5 posts as 207 with request code
                    // 4142.
                    val notificationId = model.id?.toInt() ?: 0

                    // Every branch posts to this channel id. On Android 8 and later, a
                    // notification posted to a channel that has not been created is not displayed.
                    val notificationBuilder = NotificationCompat.Builder(this, "CyleRelChannelAlerts")
                    val url = model.url ?: ""
                    notificationBuilder.setContentTitle(title)
                    notificationBuilder.setContentText(body)

                    notificationBuilder.setSmallIcon(R.drawable.ic_clipboard)

                    // decodeResource returns null when the drawable cannot be decoded into a
                    // bitmap, for example a vector drawable. In that case no large icon is set.
                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        notificationBuilder.setLargeIcon(it)
                    }

                    notificationBuilder.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    // On Android 8 and later the channel's own sound setting governs, and this
                    // builder-level sound applies only on older versions.
                    notificationBuilder.setSound(alarmUri)

                    // Opens the link carried by the message
                    val showIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // PendingIntent.getActivity launches from outside any existing activity, which
                    // is why NEW_TASK is set. SINGLE_TOP reuses the target if it is already on
                    // top.
                    showIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

                    // From Android 12 (API 31) every PendingIntent must state its mutability, so
                    // FLAG_IMMUTABLE is added there. FLAG_CANCEL_CURRENT cancels an earlier
                    // PendingIntent with the same request code and an equal intent (extras are not
                    // compared), so the new extras are the ones delivered. The notification that
                    // held the older one can then no longer launch it.
                    val pendingFlag = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        else -> PendingIntent.FLAG_CANCEL_CURRENT
                    }

                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        4137 + (model.id?.toInt() ?: 0),
                        showIntent,
                        pendingFlag
                    )

                    notificationBuilder.setContentIntent(pendingIntent)

                    val notification = requireNotNull(notificationBuilder.build()) { "Notification builder is not initialised" }

                    // The safe cast leaves the manager null if the lookup does not yield a
                    // NotificationManager, and the built notification is then not shown.
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    notificationManager?.notify(notificationId + 202, notification)
                }
                // Several parsed values, such as createDate, status and types, are read but do not
                // feed the notification.
                NotificationType.INCIDENT_ASSIGNED -> {
                    val r = remoteMessage.data
                    // A non-numeric incidentId throws NumberFormatException here, before any
                    // notification is built.
                    val incidentId = r["incidentId"]?.toLong()
                    val incidentUuid = r["incidentUuid"]
                    val incidentName = r["incidentName"]
                    val username = r["username"]
                    val createDate = r["date"]
                    val status = r["incidentStatus"]?.uppercase()
                    val priority = r["incidentPriority"]?.uppercase()
                    val types = r["incidentTypes"]?.uppercase()

                    // If incidentName is absent, the format argument is null, which the string
                    // formatter renders as the text null.
                    val title = remoteMessage.notification?.title ?: this.getString(
                        R.string.new_incident_assigned_format,
                        incidentName
                    )
                    // The fallback body combines the upper-cased priority with the username, or
                    // with a default item label when no username is sent.
                    val body = remoteMessage.notification?.body ?: run {
                        val itemName = username ?: getString(R.string.title_incident_item_text)
                        this.getString(R.string.incident_state_change_message_format, priority, itemName)
                    }

                    // incidentUuid is required; without it nothing is built or posted. incidentId
                    // may still be null at this point and is passed to bind as it is.
                    if (incidentUuid != null) {
                        // A new MonitorNotifier is made for each message, with this service as its
                        // context.
                        val monitorNotifier = MonitorNotifier(context = this)
                        monitorNotifier.createBuilder("CyleRelChannelAlerts")
                        monitorNotifier.bind(
                            incidentId = incidentId,
                            incidentUuid = incidentUuid,
                        )
                        monitorNotifier.setContentTitle(title)
                        monitorNotifier.setContentText(body)
                        monitorNotifier.setBigText(body)
                        monitorNotifier.setSmallIcon(R.drawable.ic_incident_notification)

                        BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                            monitorNotifier.setLargeIcon(it)
                        }

                        monitorNotifier.setAutoCancel(true)

                        val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        monitorNotifier.setSound(alarmUri)

                        // The tap action is attached by MonitorNotifier after bind has given it
                        // the incident ids.
                        monitorNotifier.setIncidentContentIntent()

                        val notification = monitorNotifier.build()

                        // With a uuid but no incidentId, the notification is built and then
                        // dropped. The id is incidentId plus 303, so incident 12 posts as 315.
                        // Assigned and comment messages for the same incident share that id and
                        // replace each other.
                        incidentId?.let {
                            val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                            notificationManager?.notify(it.toInt() + 303, notification)
                        }
                    }
                }
                // Follows the INCIDENT_ASSIGNED flow and differs only in the fallback title and in
                // a body built from the value under the zenroVel key.
                NotificationType.INCIDENT_COMMENT -> {
                    val r = remoteMessage.data
                    val incidentId = r["incidentId"]?.toLong()
                    val incidentUuid = r["incidentUuid"]
                    val incidentName = r["incidentName"]
                    val username = r["username"]
                    val createDate = r["date"]
                    val status = r["incidentStatus"]?.uppercase()
                    val priority = r["incidentPriority"]?.uppercase()
                    val types = r["incidentTypes"]?.uppercase()
                    val commentContent = r["zenroVel"]

                    val title = remoteMessage.notification?.title ?: this.getString(
                        R.string.new_comment_for_incident_format,
                        incidentName
                    )
                    // When zenroVel is absent and the payload has no body, the formatted content
                    // contains the text null.
                    val content = remoteMessage.notification?.body ?: this.getString(
                        R.string.incident_comment_message_format,
                        commentContent
                    )

                    if (incidentUuid != null) {
                        val monitorNotifier = MonitorNotifier(context = this)
                        monitorNotifier.createBuilder("CyleRelChannelAlerts")
                        monitorNotifier.bind(
                            incidentId = incidentId,
                            incidentUuid = incidentUuid,
                        )
                        monitorNotifier.setContentTitle(title)
                        monitorNotifier.setContentText(content)
                        monitorNotifier.setBigText(content)
                        monitorNotifier.setSmallIcon(R.drawable.ic_incident_notification)

                        BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                            monitorNotifier.setLargeIcon(it)
                        }

                        monitorNotifier.setAutoCancel(true)

                        val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        monitorNotifier.setSound(alarmUri)

                        monitorNotifier.setIncidentContentIntent()

                        val notification = monitorNotifier.build()

                        incidentId?.let {
                            val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                            notificationManager?.notify(it.toInt() + 303, notification)
                        }
                    }
                }
                // MONITOR_FIRE and MONITOR_ALERT both post under eventId plus 101, so a fire and
                // an alert with the same eventId replace each other. eventId 40 posts as 141, and
                // a missing eventId posts as 101.
                NotificationType.MONITOR_FIRE -> {
                    val dataMap = remoteMessage.data
                    val model = parseMonitorNotification(dataMap)

                    // There is no fallback title. When the payload has none, setContentTitle is
                    // skipped below.
                    val title = remoteMessage.notification?.title
                    // The fallback body is formatted from the parsed trigger type value.
                    val body = remoteMessage.notification?.body ?: getString(R.string.incoming_cameras, model.triggerTypeValue)

                    val notificationId = model.eventId?.toInt() ?: 0

                    val monitorNotifier = MonitorNotifier(context = this)
                    monitorNotifier.createBuilder("CyleRelChannelAlerts")
                    // bind receives the whole parsed model; the tap action chosen later depends on
                    // its status.
                    monitorNotifier.bind(model = model)
                    monitorNotifier.setContentText(body)
                    monitorNotifier.setSmallIcon(R.drawable.ic_clipboard)

                    if (title != null) {
                        monitorNotifier.setContentTitle(title)
                    }

                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        monitorNotifier.setLargeIcon(it)
                    }

                    monitorNotifier.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    monitorNotifier.setSound(alarmUri)

                    // How the tap target varies with status is decided inside MonitorNotifier.
                    monitorNotifier.setMonitorContentIntent(model.status)

                    val notification = monitorNotifier.build()

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    notificationManager?.notify(notificationId + 101, notification)
                }
                // Opens MainActivity with the monitor-scan extras. setPackage restricts the intent
                // to this app's package.
                NotificationType.MONITOR_COMMENT -> {
                    val dataMap = remoteMessage.data
                    val parsedData = parseMonitorCommentNotification(dataMap)

                    // The fallback title is formatted from the parsed name; the fallback body is
                    // formatted from the monitor status and the date.
                    val title = remoteMessage.notification?.title ?: this.getString(
                            R.string.com_cylerel_tasks_new_feed_format,
                            parsedData.name
                    )
                    val content = remoteMessage.notification?.body ?: this.getString(
                            R.string.incident_comment_message_format_tag_new,
                            parsedData.monitorStatus,
                            parsedData.date
                    )

                    // A missing monitorId counts as 0, so the posted id is then 111 plus fieldId.
                    val notificationId = parsedData.monitorId?.toInt() ?: 0

                    val showIntent = Intent(this@CloudMessagingService, MainActivity::class.java)
                    showIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    showIntent.putExtra("MONITOR_SCAN_NOTIFICATION", true)
                    showIntent.putExtra("SENSOR_ID", parsedData.fieldId)
                    showIntent.putExtra("MONITOR_ID", parsedData.monitorId)
                    // A missing periodId is sent as 0L, so the PERIOD_ID extra is always a Long.
                    showIntent.putExtra("PERIOD_ID", parsedData.periodId ?: 0L)
                    showIntent.setPackage(this.packageName)

                    val pendingFlag = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        else -> PendingIntent.FLAG_CANCEL_CURRENT
                    }

                    // The request code is 4200 plus monitorId plus fieldId, each missing value
                    // counting as 0, so monitorId 10 and fieldId 3 give 4213. Pairs with the same
                    // sum, such as 9 and 4, share a request code, so the newer PendingIntent
                    // cancels the older one.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        4200 + (parsedData.monitorId?.toInt() ?: 0) + (parsedData.fieldId?.toInt() ?: 0),
                        showIntent,
                        pendingFlag
                    )

                    // The builder is created after the PendingIntent, which is attached just
                    // before build.
                    val notificationBuilder = NotificationCompat.Builder(this, "CyleRelChannelAlerts")
                    notificationBuilder.setContentTitle(title)
                    notificationBuilder.setContentText(content)

                    // BigTextStyle lets the full content show when the notification is expanded,
                    // instead of one truncated line.
                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(content)
                    notificationBuilder.setStyle(bigTextStyle)

                    notificationBuilder.setSmallIcon(R.drawable.ic_clipboard)

                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        notificationBuilder.setLargeIcon(it)
                    }

                    notificationBuilder.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    notificationBuilder.setSound(alarmUri)

                    notificationBuilder.setContentIntent(pendingIntent)

                    val notification = requireNotNull(notificationBuilder.build()) { "Notification builder is not initialised" }

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    // The posted id is monitorId plus 111 plus fieldId, so monitorId 10 and
                    // fieldId 3 give 124.
                    notificationManager?.notify(notificationId + 111 + (parsedData.fieldId?.toInt() ?: 0), notification)
                }
                // The three post branches differ in title resource, small icon (media-ready uses
                // another) and id offset: 414, 415 and 416, each plus the uuid's hashCode.
                // Published, edited and media-ready messages for one post therefore appear side by
                // side, while a repeat of the same kind replaces the earlier one.
                NotificationType.POST_PUBLISHED -> {
                    val dataMap = remoteMessage.data
                    val model = parsePostNotification(dataMap)

                    // Without payload fields, the title is formatted from the post title and the
                    // body is the post content.
                    val title = remoteMessage.notification?.title ?: this.getString(R.string.notification_post_published_format, model.title)
                    val body = remoteMessage.notification?.body ?: model.content

                    val monitorNotifier = MonitorNotifier(context = this)
                    monitorNotifier.createBuilder("CyleRelChannelAlerts")
                    monitorNotifier.bind(postUuid = model.uuid)
                    monitorNotifier.setContentTitle(title)
                    monitorNotifier.setContentText(body)
                    monitorNotifier.setBigText(body)
                    monitorNotifier.setSmallIcon(R.drawable.ic_ripple_heart)

                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        monitorNotifier.setLargeIcon(it)
                    }

                    monitorNotifier.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    monitorNotifier.setSound(alarmUri)

                    monitorNotifier.setPostContentIntent()

                    val notification = monitorNotifier.build()

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    // hashCode may be negative, so the sum can be any Int. A null uuid posts as
                    // 414.
                    notificationManager?.notify(414 + (model.uuid?.hashCode() ?: 0), notification)
                }
                NotificationType.POST_EDITED -> {
                    val dataMap = remoteMessage.data
                    val model = parsePostNotification(dataMap)

                    val title = remoteMessage.notification?.title ?: this.getString(R.string.notification_post_edited_format, model.title)
                    val body = remoteMessage.notification?.body ?: model.content

                    val monitorNotifier = MonitorNotifier(context = this)
                    monitorNotifier.createBuilder("CyleRelChannelAlerts")
                    monitorNotifier.bind(postUuid = model.uuid)
                    monitorNotifier.setContentTitle(title)
                    monitorNotifier.setContentText(body)
                    monitorNotifier.setBigText(body)
                    monitorNotifier.setSmallIcon(R.drawable.ic_ripple_heart)

                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        monitorNotifier.setLargeIcon(it)
                    }

                    monitorNotifier.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    monitorNotifier.setSound(alarmUri)

                    monitorNotifier.setPostContentIntent()

                    val notification = monitorNotifier.build()

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    notificationManager?.notify(415 + (model.uuid?.hashCode() ?: 0), notification)
                }
                NotificationType.POST_MEDIA_READY -> {
                    val dataMap = remoteMessage.data
                    val model = parsePostNotification(dataMap)

                    val title = remoteMessage.notification?.title ?: this.getString(R.string.notification_post_media_ready_format, model.title)
                    val body = remoteMessage.notification?.body ?: model.content

                    val monitorNotifier = MonitorNotifier(context = this)
                    monitorNotifier.createBuilder("CyleRelChannelAlerts")
                    monitorNotifier.bind(postUuid = model.uuid)
                    monitorNotifier.setContentTitle(title)
                    monitorNotifier.setContentText(body)
                    monitorNotifier.setBigText(body)
                    monitorNotifier.setSmallIcon(R.drawable.ic_read_notifications)

                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        monitorNotifier.setLargeIcon(it)
                    }

                    monitorNotifier.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    monitorNotifier.setSound(alarmUri)

                    monitorNotifier.setPostContentIntent()

                    val notification = monitorNotifier.build()

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    notificationManager?.notify(416 + (model.uuid?.hashCode() ?: 0), notification)
                }
                // Builds the notification directly and opens MainActivity. Only sensor-value
                // entities add extras to the tap intent.
                NotificationType.UPDATE_COMMENTED -> {
                    val dataMap = remoteMessage.data

                    // These uuid and text fields are read from the data map; only postUuid goes on
                    // to the notification id.
                    val updateUuid: String? = dataMap["updateUuid"]
                    val postUuid: String? = dataMap["postUuid"]
                    val updateFrom: String? = dataMap["updateFrom"]
                    val messageBody: String? = dataMap["messageBody"]

                    // A missing entityId becomes 0, and a non-numeric one throws
                    // NumberFormatException from toLong.
                    val entityId: Long = dataMap["entityId"]?.toLong() ?: 0L
                    // An absent entityType, or one that names no EntityType constant, becomes
                    // NONE, the same way the message type is parsed.
                    val entityType: EntityType = when (dataMap["entityType"] != null) {
                        true -> {
                            try {
                                EntityType.valueOf(dataMap["entityType"]!!)
                            } catch (ex: IllegalArgumentException) {
                                EntityType.NONE
                            }
                        }
                        false -> EntityType.NONE
                    }

                    // Only sensor value comments carry the entity id on to the screen
                    val sensorId: Long? = when (entityType) {
                        EntityType.SENSOR_VALUE -> entityId
                        else -> null
                    }

                    // There are no fallbacks here. Title and body come only from the payload and
                    // may both be null, leaving the notification without text.
                    val title = remoteMessage.notification?.title
                    val body = remoteMessage.notification?.body

                    val notificationBuilder = NotificationCompat.Builder(this, "CyleRelChannelAlerts")
                    notificationBuilder.setContentTitle(title)
                    notificationBuilder.setContentText(body)

                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(body)
                    notificationBuilder.setStyle(bigTextStyle)

                    notificationBuilder.setSmallIcon(R.drawable.ic_read_notifications)

                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        notificationBuilder.setLargeIcon(it)
                    }

                    notificationBuilder.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    notificationBuilder.setSound(alarmUri)

                    val showIntent = Intent(this@CloudMessagingService, MainActivity::class.java)
                    showIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // For any type other than SENSOR_VALUE, MainActivity opens with no extras.
                    when (entityType) {
                        EntityType.SENSOR_VALUE -> {
                            showIntent.putExtra("SENSOR_ID", sensorId)
                            showIntent.putExtra("SENSOR_COMMENT_NOTIFICATION", true)
                        }
                        else -> {}
                    }
                    showIntent.setPackage(this.packageName)

                    val pendingFlag = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        else -> PendingIntent.FLAG_CANCEL_CURRENT
                    }

                    // The request code is 4140 plus the sensor id, or 4140 when there is none, so
                    // sensor 7 gives 4147.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        4140 + (sensorId?.toInt() ?: 0),
                        showIntent,
                        pendingFlag
                    )

                    notificationBuilder.setContentIntent(pendingIntent)

                    val notification = requireNotNull(notificationBuilder.build()) { "Notification builder is not initialised" }

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    // Posted under 416 plus the hashCode of postUuid, which is the id
                    // POST_MEDIA_READY uses for the same post, so one replaces the other. Without
                    // a postUuid the id is 416.
                    notificationManager?.notify(416 + (postUuid?.hashCode() ?: 0), notification)
                }
                NotificationType.MONITOR_FORM_SHARED -> {
                    val dataMap = remoteMessage.data
                    // The fallback title uses the form name; the fallback body uses the page
                    // index, the date and the owner.
                    val parsedData = parseFormNotification(dataMap)

                    val title = remoteMessage.notification?.title ?: this.getString(
                            R.string.shared_form_title_format,
                            parsedData.name
                    )
                    // A null pageIndex prints as the text null here, while the PAGE_INDEX extra
                    // below falls back to 0.
                    val content = remoteMessage.notification?.body ?: this.getString(
                            R.string.notification_form_shared_message_format,
                        parsedData.pageIndex.toString(),
                            parsedData.date,
                            parsedData.owner
                    )

                    val notificationId = parsedData.monitorId?.toInt() ?: 0

                    val showIntent = Intent(this@CloudMessagingService, MainActivity::class.java)
                    showIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // Field names differ from extra keys. contentId goes out as FORM_ID, commentId
                    // as PROOF_SENSOR_ID, uuid as EVENT_UUID and status as STRATEGY. A missing
                    // periodId, pageIndex or formVersionId becomes 0.
                    showIntent.putExtra("MONITOR_FORM_NOTIFICATION", true)
                    showIntent.putExtra("FORM_ID", parsedData.contentId)
                    showIntent.putExtra("PROOF_SENSOR_ID", parsedData.commentId)
                    showIntent.putExtra("MONITOR_ID", parsedData.monitorId)
                    showIntent.putExtra("PERIOD_ID", parsedData.periodId ?: 0L)
                    showIntent.putExtra("PAGE_INDEX", parsedData.pageIndex ?: 0)
                    showIntent.putExtra("FORM_PAGE_ID", parsedData.formVersionId ?: 0L)
                    showIntent.putExtra("EVENT_UUID", parsedData.uuid)
                    showIntent.putExtra("STRATEGY", parsedData.status)
                    showIntent.setPackage(this.packageName)

                    val pendingFlag = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        else -> PendingIntent.FLAG_CANCEL_CURRENT
                    }

                    // The request code is 4209 plus monitorId, commentId, incidentId and
                    // formVersionId, each null counting as 0. monitorId 10, commentId 2, no
                    // incidentId and formVersionId 5 give 4226. incidentId affects only these
                    // numbers, not the extras.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        4209 + (parsedData.monitorId?.toInt() ?: 0) + (parsedData.commentId?.toInt() ?: 0) + (parsedData.incidentId?.toInt() ?: 0) + (parsedData.formVersionId?.toInt() ?: 0),
                        showIntent,
                        pendingFlag
                    )

                    val notificationBuilder = NotificationCompat.Builder(this, "CyleRelChannelAlerts")
                    notificationBuilder.setContentTitle(title)
                    notificationBuilder.setContentText(content)

                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(content)
                    notificationBuilder.setStyle(bigTextStyle)

                    notificationBuilder.setSmallIcon(R.drawable.ic_clipboard)

                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        notificationBuilder.setLargeIcon(it)
                    }

                    notificationBuilder.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    notificationBuilder.setSound(alarmUri)

                    notificationBuilder.setContentIntent(pendingIntent)

                    val notification = requireNotNull(notificationBuilder.build()) { "Notification builder is not initialised" }

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    // The same sum on base 119: the example above posts as 10 + 119 + 2 + 0 + 5 =
                    // 136. Different mixes of the four values with equal totals post under one id.
                    notificationManager?.notify(notificationId + 119 + (parsedData.commentId?.toInt() ?: 0) + (parsedData.incidentId?.toInt() ?: 0) + (parsedData.formVersionId?.toInt() ?: 0), notification)
                }
                // Follows the MONITOR_FIRE flow, with a fixed fallback body instead of one built
                // from the trigger type.
                NotificationType.MONITOR_ALERT -> {
                    val dataMap = remoteMessage.data
                    val model = parseMonitorNotification(dataMap)

                    val title = remoteMessage.notification?.title
                    val body = remoteMessage.notification?.body ?: getString(R.string.notification_monitor_alert_text)

                    val notificationId = model.eventId?.toInt() ?: 0

                    val monitorNotifier = MonitorNotifier(context = this)
                    monitorNotifier.createBuilder("CyleRelChannelAlerts")
                    monitorNotifier.bind(model = model)
                    monitorNotifier.setContentText(body)
                    monitorNotifier.setSmallIcon(R.drawable.ic_clipboard)

                    if (title != null) {
                        monitorNotifier.setContentTitle(title)
                    }

                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        monitorNotifier.setLargeIcon(it)
                    }

                    monitorNotifier.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    monitorNotifier.setSound(alarmUri)

                    monitorNotifier.setMonitorContentIntent(model.status)

                    val notification = monitorNotifier.build()

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    notificationManager?.notify(notificationId + 101, notification)
                }
                // Uses fixed request code 14133 and fixed id 10100, so each new message of this
                // type replaces the one shown. Tapping opens MainActivity without extras.
                NotificationType.APP_HELLO -> {
                    val notification: Notification

                    // Title and message come only from the payload and may be null.
                    val title = remoteMessage.notification?.title
                    val message = remoteMessage.notification?.body

                    val builder = NotificationCompat.Builder(this, "CyleRelChannelAlerts")
                    builder.setContentTitle(title)
                    builder.setContentText(message)

                    builder.setSmallIcon(R.drawable.ic_clipboard)

                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        builder.setLargeIcon(it)
                    }

                    builder.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    builder.setSound(alarmUri)

                    val showIntent = Intent(this@CloudMessagingService, MainActivity::class.java)
                    showIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    showIntent.setPackage(this.packageName)

                    val pendingFlag = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        else -> PendingIntent.FLAG_CANCEL_CURRENT
                    }

                    val pendingIntent = PendingIntent.getActivity(
                            this,
                            14133,
                            showIntent,
                            pendingFlag
                    )

                    builder.setContentIntent(pendingIntent)

                    notification = requireNotNull(builder.build()) { "Notification builder is not initialised" }

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    notificationManager?.notify(10100, notification)
                }
                NotificationType.TASK_COMMENT -> {
                    // Values may arrive either as strings or as numbers
                    val dataMap: Map<String, Any?> = remoteMessage.data

                    val monitorIdValue = dataMap["monitorId"]
                    // A String is parsed with toLong, so a non-numeric string throws
                    // NumberFormatException. Any other value that is not a Long becomes null
                    // through the safe cast. userId and periodId below follow the same rule.
                    val monitorId: Long? = if (monitorIdValue is String) monitorIdValue.toLong() else monitorIdValue as? Long
                    val monitorName = dataMap["monitorName"] as? String
                    // The type is upper-cased before lookup. When fromValue yields null, the
                    // MONITOR_TYPE extra carries the text NONE.
                    val monitorTypeValue = (dataMap["monitorType"] as? String)?.uppercase()
                    val monitorType = MonitorType.fromValue(monitorTypeValue)
                    val userIdValue = dataMap["userId"]
                    val userId: Long? = if (userIdValue is String) userIdValue.toLong() else userIdValue as? Long
                    val username = dataMap["username"] as? String
                    val commentMessage = dataMap["message"] as? String
                    val periodIdValue = dataMap["periodId"]
                    val periodId: Long? = if (periodIdValue is String) periodIdValue.toLong() else periodIdValue as? Long
                    // The strategy is looked up only when the key holds a String; otherwise it
                    // stays null.
                    val strategy = (dataMap["monitorStrategy"] as? String)?.let {
                        MonitorProgressCalculationStrategy.fromValue(it)
                    }
                    val commentUuid = dataMap["commentUuid"] as? String

                    // There are no fallbacks; title and body are taken from the payload as they
                    // are.
                    val title = remoteMessage.notification?.title
                    val body = remoteMessage.notification?.body

                    val notificationBuilder = NotificationCompat.Builder(this, "CyleRelChannelAlerts")
                    notificationBuilder.setContentTitle(title)
                    notificationBuilder.setContentText(body)

                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(body)
                    notificationBuilder.setStyle(bigTextStyle)

                    notificationBuilder.setSmallIcon(R.drawable.ic_read_notifications)

                    BitmapFactory.decodeResource(this.resources, R.drawable.ic_app_logo)?.let {
                        notificationBuilder.setLargeIcon(it)
                    }

                    notificationBuilder.setAutoCancel(true)

                    val alarmUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    notificationBuilder.setSound(alarmUri)

                    val showIntent = Intent(this@CloudMessagingService, MainActivity::class.java)
                    showIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    showIntent.putExtra("TASK_COMMENT_NOTIFICATION", true)
                    showIntent.putExtra("MONITOR_TYPE", monitorType?.name ?: "NONE")
                    // STRATEGY is added only for FORM_MONITOR with a non-null strategy. Other
                    // types send no STRATEGY extra.
                    if (monitorType == MonitorType.FORM_MONITOR && strategy != null) {
                        showIntent.putExtra("STRATEGY", strategy.name)
                    }
                    showIntent.putExtra("MONITOR_ID", monitorId)
                    showIntent.putExtra("PERIOD_ID", periodId)
                    showIntent.setPackage(this.packageName)

                    val pendingFlag = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        else -> PendingIntent.FLAG_CANCEL_CURRENT
                    }

                    // periodId is preferred over monitorId. periodId 8 gives 4152; with no
                    // periodId and monitorId 30 the code is 4174; with neither it is 4144.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        4144 + ((periodId ?: monitorId)?.toInt() ?: 0),
                        showIntent,
                        pendingFlag
                    )

                    notificationBuilder.setContentIntent(pendingIntent)

                    val notification = requireNotNull(notificationBuilder.build()) { "Notification builder is not initialised" }

                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    // Posted under 416 plus the hashCode of commentUuid, so each distinct comment
                    // gets its own entry and a repeat of the same comment replaces it.
                    notificationManager?.notify(416 + (commentUuid?.hashCode() ?: 0), notification)
                }
                else -> Timber.i("Unhandled notification: %s", remoteMessage.data)
            }
        }
    }

    /**
     * Shared by all service instances and by callers that subscribe or unsubscribe without a
     * service instance.
     */
    companion object {
        /**
         * GlobalContext.get() runs when the companion is first initialised, so Koin must already
         * be started by then; otherwise it throws IllegalStateException. The AppPreferences lookup
         * waits until preferences is first read, and SYNCHRONIZED makes concurrent first reads
         * resolve it only once.
         */
        private val repositoryLazy: Lazy<AppPreferences> = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            AppPreferencesProvider(GlobalContext.get().scopeRegistry.rootScope)
        )

        /**
         * Every read returns the single cached instance; the root scope is consulted only on the
         * first read.
         */
        val preferences: AppPreferences
            get() = repositoryLazy.value

        /**
         * Returns at once, and the outcome reaches the listeners when the task finishes. The
         * complete listener, the only one given the topic, runs on success and on failure alike.
         */
        fun subscribe(topic: String) {
            Timber.d("Subscribing to topic: $topic")
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(SubscribeSuccessListener(topic = topic))
                .addOnCanceledListener(SubscribeCanceledListener())
                .addOnFailureListener(SubscribeFailureListener())
        }

        fun unsubscribe() {
            // The topic to leave is the stored value returned by getPassword. When it is null,
            // nothing is unsubscribed and nothing is logged.
            val monitorId = preferences.getPassword()

            monitorId?.let { topic ->
                Timber.d("Unsubscribing from topic: $topic")
                // Only complete and canceled listeners are attached to the unsubscribe task.
                FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic(topic)
                    .addOnCompleteListener(UnsubscribeCompleteListener())
                    .addOnCanceledListener(UnsubscribeCanceledListener())
            }
        }
    }
}
