package net.cylerel.app.core.enums.configuration.monitor

/**
 * Repeat setting of a monitor. Only NONE is named by the code.
 */
enum class MonitorRepeat {
    NONE
}
