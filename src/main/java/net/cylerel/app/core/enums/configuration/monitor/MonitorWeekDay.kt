package net.cylerel.app.core.enums.configuration.monitor

/**
 * Day of the week a monitor runs on; stored as a JSON list of constant names.
 */
enum class MonitorWeekDay {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
