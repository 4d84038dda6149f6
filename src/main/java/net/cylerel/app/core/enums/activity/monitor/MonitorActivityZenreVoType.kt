package net.cylerel.app.core.enums.activity.monitor

/**
 * Result type of a monitor activity scan; the SQL counts SUCCESS rows by name.
 */
enum class MonitorActivityZenreVoType {
    NONE,
    SUCCESS,
    FAILURE
}
