package net.cylerel.app.core.enums.configuration.sensor

/**
 * Kind of a sensor; stored by constant name (the SQL compares DEFAULT and BEACON by name).
 */
enum class SensorType {
    NONE,
    DEFAULT,
    BEACON,
    TEMPERATURE,
    HUMIDITY,
    BATTERY_STATUS,
    CO2,
    CO2E,
    PRESSURE,
    AIR_QUALITY,
    NOISE_LEVEL,
    NETWORK_STATUS
}
