package net.cylerel.app.core.enums

/**
 * Where an entry stands in its timeline group, for drawing the connector line.
 */
enum class TimelinePosition {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST
}
