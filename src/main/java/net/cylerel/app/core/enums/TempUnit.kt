package net.cylerel.app.core.enums

/**
 * Unit of an incident's weather temperature.
 */
enum class TempUnit {
    CELSIUS
}
