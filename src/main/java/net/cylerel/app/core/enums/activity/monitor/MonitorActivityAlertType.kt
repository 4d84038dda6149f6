package net.cylerel.app.core.enums.activity.monitor

/**
 * Type of a monitor activity alert. Only NONE is named by the code.
 */
enum class MonitorActivityAlertType {
    NONE
}
