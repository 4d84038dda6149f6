package monitor

/**
 * A task's monitor as its screens get it (MappedMonitorFlow): its [MonitorSummary], or
 * [RestrictedMonitor] when the monitor is not one the user may see (no active row).
 */
abstract class ActivePeriodItem
