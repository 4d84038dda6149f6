package net.cylerel.app.core.enums

/**
 * How a timeline entry shows its date: not at all, as today, or as a date.
 */
enum class TimelineDateType {
    NONE,
    TODAY,
    DATE
}
