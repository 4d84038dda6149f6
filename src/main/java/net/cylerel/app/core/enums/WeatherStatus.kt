package net.cylerel.app.core.enums

/**
 * Weather icon of an incident. Only NONE is named by the code.
 */
enum class WeatherStatus {
    NONE
}
