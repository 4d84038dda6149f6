package net.cylerel.app.core.enums

/**
 * Sort order of the incident feed; the sort sheet lists the entries by name in declaration order.
 */
enum class IncidentFeedSortType {
    LAST_UPDATED,
    CREATED_DATE
}
