package net.cylerel.app.core.enums.onsite

/**
 * Status of an on-site entry; stored by constant name (the SQL compares OPENED, CHECKED_IN, CLOSED, NOT_CLOSED and CANCELLED by name).
 */
enum class OnSiteEntryStatus {
    NONE,
    PENDING,
    OPENED,
    CHECKED_IN,
    CLOSED,
    NOT_CLOSED,
    CANCELLED
}
