package net.cylerel.app.core.enums.incident

/**
 * Kind of an incident event or history entry; stored by constant name (the SQL compares OPEN, CLOSE, RESOLVE, REOPEN and the TWITTER_REPLY_* names).
 */
enum class IncidentType {
    NONE,
    PENDING,
    OPEN,
    DETAILS,
    CLOSE,
    RESOLVE,
    REOPEN,
    INVALIDATE,
    TWITTER_REPLY_SUBMITTED,
    TWITTER_REPLY_DELIVERED,
    TWITTER_REPLY_FAILED
}
