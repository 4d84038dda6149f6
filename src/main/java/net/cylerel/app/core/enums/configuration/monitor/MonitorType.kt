package net.cylerel.app.core.enums.configuration.monitor

/**
 * Kind of a monitor; stored by constant name (the SQL compares these names).
 */
enum class MonitorType {
    NONE,
    FORM_MONITOR,
    SENSOR_MONITOR,
    ONSITE_MONITOR;

    companion object {
        /** The constant with the given name, or null for null or an unknown name. */
        fun fromValue(value: String?): MonitorType? = entries.firstOrNull { it.name == value }

        /** The type used when no type filter is chosen. */
        @JvmStatic
        fun getDefault(): List<MonitorType> = listOf(FORM_MONITOR, SENSOR_MONITOR)
    }
}
