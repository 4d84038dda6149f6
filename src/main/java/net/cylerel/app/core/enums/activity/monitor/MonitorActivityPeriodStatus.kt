package net.cylerel.app.core.enums.activity.monitor

/**
 * Status of a monitor activity period (task); stored and passed by constant name.
 */
enum class MonitorActivityPeriodStatus {
    NONE,
    RUNNING,
    COMPLETE,
    INTERRUPTED,
    ALERT
}
