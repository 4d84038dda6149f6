package net.cylerel.app.core.enums.configuration.monitor

/**
 * Run status of a monitor. Only NONE is named by the code.
 */
enum class MonitorStatus {
    NONE
}
