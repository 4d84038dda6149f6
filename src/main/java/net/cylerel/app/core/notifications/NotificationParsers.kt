package net.cylerel.app.core.notifications

/**
 * The data of the push messages CloudMessagingService shows, read from the message's data map.
 * Numbers travel as text; a missing or non-numeric one reads as null.
 */

/** LINK: a link to open, with its text. */
data class LinkNotificationModel(val id: Long?, val url: String?, val message: String?)

fun parseLinkNotification(data: Map<String, String>) =
    LinkNotificationModel(data["id"]?.toLongOrNull(), data["url"], data["message"])

/** MONITOR_FIRE and MONITOR_ALERT: an event of a monitor (what triggered it, its status). */
data class MonitorNotificationModel(
    val eventId: Long?,
    val monitorId: Long?,
    val periodId: Long?,
    val monitorName: String?,
    val monitorType: String?,
    val triggerTypeValue: String?,
    val status: String?,
)

fun parseMonitorNotification(data: Map<String, String>) = MonitorNotificationModel(
    eventId = data["eventId"]?.toLongOrNull(),
    monitorId = data["monitorId"]?.toLongOrNull(),
    periodId = data["periodId"]?.toLongOrNull(),
    monitorName = data["monitorName"],
    monitorType = data["monitorType"]?.uppercase(),
    triggerTypeValue = data["triggerType"],
    status = data["status"],
)

/** MONITOR_COMMENT: a comment on a scan of a sensor (fieldId) of a monitor. */
data class MonitorCommentNotificationModel(
    val name: String?,
    val monitorStatus: String?,
    val date: String?,
    val monitorId: Long?,
    val fieldId: Long?,
    val periodId: Long?,
)

fun parseMonitorCommentNotification(data: Map<String, String>) = MonitorCommentNotificationModel(
    name = data["monitorName"],
    monitorStatus = data["monitorStatus"],
    date = data["date"],
    monitorId = data["monitorId"]?.toLongOrNull(),
    fieldId = data["sensorId"]?.toLongOrNull(),
    periodId = data["periodId"]?.toLongOrNull(),
)

/** POST_PUBLISHED, POST_EDITED, POST_MEDIA_READY: a post. */
data class PostNotificationModel(val uuid: String?, val title: String?, val content: String?)

fun parsePostNotification(data: Map<String, String>) =
    PostNotificationModel(data["postUuid"], data["title"], data["content"])

/**
 * MONITOR_FORM_SHARED: a form page shared with the user. The fields keep the names the service
 * reads: contentId is the form, commentId the proof sensor, formVersionId the form page, uuid the
 * event and status the monitor's strategy.
 */
data class FormNotificationModel(
    val name: String?,
    val pageIndex: Int?,
    val date: String?,
    val owner: String?,
    val contentId: Long?,
    val commentId: Long?,
    val incidentId: Long?,
    val monitorId: Long?,
    val periodId: Long?,
    val formVersionId: Long?,
    val uuid: String?,
    val status: String?,
)

fun parseFormNotification(data: Map<String, String>) = FormNotificationModel(
    name = data["formName"],
    pageIndex = data["pageIndex"]?.toIntOrNull(),
    date = data["date"],
    owner = data["owner"],
    contentId = data["formId"]?.toLongOrNull(),
    commentId = data["sensorId"]?.toLongOrNull(),
    incidentId = data["incidentId"]?.toLongOrNull(),
    monitorId = data["monitorId"]?.toLongOrNull(),
    periodId = data["periodId"]?.toLongOrNull(),
    formVersionId = data["formPageId"]?.toLongOrNull(),
    uuid = data["eventUuid"],
    status = data["strategy"],
)
