package net.cylerel.app.core.enums

/**
 * Kind of a home feed row; the feed query names it by constant name.
 */
enum class HomeFeedType {
    INCIDENT,
    FORM,
    SENSOR_SCAN
}
