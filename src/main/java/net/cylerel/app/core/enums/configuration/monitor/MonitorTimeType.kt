package net.cylerel.app.core.enums.configuration.monitor

/**
 * Frequency time type of a monitor. Only NONE is named by the code.
 */
enum class MonitorTimeType {
    NONE
}
