package net.cylerel.app.core.enums.configuration.monitor

/**
 * Run status of a monitor, sent and stored by constant name: the SQL reads the running ones
 * (monitor.monitorStatus IS 'RUNNING'); the monitor search's status filter names the other paused.
 */
enum class MonitorStatus {
    NONE,
    RUNNING,
    PAUSED
}
