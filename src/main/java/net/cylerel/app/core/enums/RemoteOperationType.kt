package net.cylerel.app.core.enums

/**
 * Kind of a queued remote operation; stored by constant name (the migrations delete EVENT_GPS rows by that name).
 */
enum class RemoteOperationType {
    SENSOR_CREATE,
    SENSOR_EDIT,
    APP_START_EVENT,
    DWELL_EVENT,
    INCIDENT_EVENT_OPEN,
    INCIDENT_EVENT_DETAILS,
    INCIDENT_EVENT_REOPEN,
    INCIDENT_EVENT_CLOSE,
    INCIDENT_EVENT_INVALIDATE,
    INCIDENT_EVENT_TWITTER_REPLY_SUBMITTED,
    EVENT_REPORT,
    EVENT_SENSOR_SCAN,
    EVENT_ON_SITE,
    EVENT_CHECKIN,
    EVENT_OFF_SITE,
    EVENT_TASK_COMMENT,
    EVENT_LOGIN,
    EVENT_LOGOUT,
    EVENT_GPS;

    /** An incident's event (INCIDENT_EVENT_*): uploaded apart from the others (app/sync/upload). */
    fun isIncident(): Boolean = name.startsWith("INCIDENT_")
}
