package net.cylerel.app.core.enums.configuration.monitor

/**
 * Repeat period type of a monitor. Only NONE is named by the code.
 */
enum class MonitorRepeatPeriodType {
    NONE
}
