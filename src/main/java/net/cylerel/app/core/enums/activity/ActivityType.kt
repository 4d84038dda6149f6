package net.cylerel.app.core.enums.activity

/**
 * Kind of a monitor activity; a missing type decodes to NONE.
 */
enum class ActivityType {
    NONE,
    FORM_MONITOR_HISTORY_ACTIVITY,
    SENSOR_MONITOR_HISTORY_ACTIVITY
}
