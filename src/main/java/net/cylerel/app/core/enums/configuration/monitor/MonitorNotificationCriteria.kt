package net.cylerel.app.core.enums.configuration.monitor

/**
 * Notification criteria of a monitor. Only NONE is named by the code.
 */
enum class MonitorNotificationCriteria {
    NONE
}
