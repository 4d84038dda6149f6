package net.cylerel.app.core.enums.activity.monitor

/**
 * Status of a monitor activity alert. Only NONE is named by the code.
 */
enum class MonitorActivityAlertStatus {
    NONE
}
