package net.cylerel.app.core.enums.configuration.monitor

/**
 * How a monitor's progress is calculated; stored by constant name (the SQL compares these names).
 */
enum class MonitorProgressCalculationStrategy {
    NONE,
    BY_REQUIRED_PAGES,
    BY_ASSIGNED_SENSORS,
    UNSCHEDULED;

    companion object {
        /** The constant with the given name, or null for null or an unknown name. */
        fun fromValue(value: String?): MonitorProgressCalculationStrategy? = entries.firstOrNull { it.name == value }
    }
}
