package net.cylerel.app.core.notifications

/** Kind of a push message: its data's "type", by constant name (CloudMessagingService). */
enum class NotificationType {
    NONE,
    LINK,
    APP_HELLO,
    INCIDENT_ASSIGNED,
    INCIDENT_COMMENT,
    MONITOR_FIRE,
    MONITOR_ALERT,
    MONITOR_COMMENT,
    MONITOR_FORM_SHARED,
    TASK_COMMENT,
    POST_PUBLISHED,
    POST_EDITED,
    POST_MEDIA_READY,
    UPDATE_COMMENTED,
}
