package net.cylerel.app

import android.content.Intent
import android.os.Bundle
import net.cylerel.app.login.reset.toResetLink
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType

/**
 * What MainActivity was started with (a home-screen widget or a notification tap), as the deep
 * link whose screen it opens; null when the Intent names none (a plain launch). The keys are the
 * extras the widget providers (net/cylerel/app/widget) and CloudMessagingService put on the
 * Intents they hand to MainActivity.
 */
fun Intent.toDeepLink(): DeepLink? {
    // A reset link the user opened (ACTION_VIEW with the link as data).
    data?.toResetLink()?.let { return it }
    val extras = extras ?: return null
    return when {
        extras.getBoolean(CREATE_INCIDENT_WIDGET_INTENT) -> DeepLink.CreateIncident
        extras.getBoolean(CREATE_POST_WIDGET_INTENT) -> DeepLink.CreatePost
        // An item of the forms widget: the forms list.
        extras.getBoolean(FORMS_WIDGET_ITEM) -> DeepLink.Forms
        // An incident (an item of the incidents widget, an incident notification): its details.
        extras.getString(INCIDENT_UUID) != null -> DeepLink.IncidentDetails(extras.getString(INCIDENT_UUID)!!)
        // A post (a post notification): its details.
        extras.getString(POST_UUID) != null -> DeepLink.PostDetails(extras.getString(POST_UUID)!!, extras.getString(COMMENT_UUID))
        // A form shared with the user (MONITOR_FORM_SHARED): its page.
        extras.getBoolean("MONITOR_FORM_NOTIFICATION") -> DeepLink.FormPage(
            formId = extras.long("FORM_ID") ?: 0L,
            monitorId = extras.long("MONITOR_ID") ?: 0L,
            formPageId = extras.long("FORM_PAGE_ID") ?: 0L,
            periodId = extras.long("PERIOD_ID") ?: 0L,
            sensorId = extras.long("PROOF_SENSOR_ID"),
            currentEventUuid = extras.getString("EVENT_UUID"),
        )
        // A comment on a task (TASK_COMMENT): the details of the task, by the kind of its monitor.
        // An item of the tasks or on-site widget, or a monitor notification, the same way.
        extras.getBoolean("TASK_COMMENT_NOTIFICATION") || extras.getBoolean(TASK_WIDGET_ITEM) -> taskDetails(
            monitorType = MonitorType.fromValue(extras.getString("MONITOR_TYPE")),
            strategy = MonitorProgressCalculationStrategy.fromValue(extras.getString("STRATEGY")),
            monitorId = extras.long("MONITOR_ID") ?: 0L,
            periodId = extras.long("PERIOD_ID") ?: 0L,
        )
        // A comment on a scan of a sensor task (MONITOR_COMMENT): that task.
        extras.getBoolean("MONITOR_SCAN_NOTIFICATION") -> DeepLink.NorriVelDetails(
            monitorId = extras.long("MONITOR_ID") ?: 0L,
            periodId = extras.long("PERIOD_ID") ?: 0L,
        )
        // A comment on a sensor value (UPDATE_COMMENTED): the sensor.
        extras.getBoolean("SENSOR_COMMENT_NOTIFICATION") -> DeepLink.SensorDetails(
            sensorId = extras.long("SENSOR_ID") ?: 0L,
            sensorUuid = null,
        )
        else -> null
    }
}

/** Extra (Boolean) of the create-incident widget's Intent (CreateIncidentWidgetProvider). */
const val CREATE_INCIDENT_WIDGET_INTENT = "net.cylerel.app.widget.CREATE_INCIDENT_WIDGET_INTENT"

/** Extra (Boolean) of the create-post widget's Intent (CreatePostWidgetProvider). */
const val CREATE_POST_WIDGET_INTENT = "net.cylerel.app.widget.CREATE_POST_WIDGET_INTENT"

/** Extra (Boolean) of an item of the forms widget (widgetfactory.FormWidgetFactory). */
const val FORMS_WIDGET_ITEM = "net.cylerel.app.widget.FORMS_WIDGET_ITEM"

/** Extra (Boolean) of an item of the tasks and on-site widgets, and of monitor notifications. */
const val TASK_WIDGET_ITEM = "net.cylerel.app.widget.TASK_WIDGET_ITEM"

/** Extra (String) naming the incident to open (incidents widget, incident notifications). */
const val INCIDENT_UUID = "INCIDENT_UUID"

/** Extras (String) naming the post, and the comment in it, to open (post notifications). */
const val POST_UUID = "POST_UUID"
const val COMMENT_UUID = "COMMENT_UUID"

/**
 * The task details screen for a monitor, chosen as the task feeds choose it
 * (app/prirenex/DestinationNavigator): a sensor monitor opens its sensor task, an on-site monitor
 * its on-site summary, a form monitor counted by assigned sensors its by-sensor details, any other
 * its form details.
 */
private fun taskDetails(
    monitorType: MonitorType?,
    strategy: MonitorProgressCalculationStrategy?,
    monitorId: Long,
    periodId: Long,
): DeepLink = when {
    monitorType == MonitorType.SENSOR_MONITOR -> DeepLink.NorriVelDetails(monitorId, periodId)
    monitorType == MonitorType.ONSITE_MONITOR -> DeepLink.OnSiteDetails(monitorId, periodId)
    strategy == MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS ->
        DeepLink.FormBySensorDetails(monitorId, periodId)
    else -> DeepLink.TorlaViaDetails(monitorId, periodId)
}

/** A numeric extra as Long (the senders put Long, Long? or Int), or null when absent. */
@Suppress("DEPRECATION")
private fun Bundle.long(key: String): Long? = (get(key) as? Number)?.toLong()
