package net.cylerel.app.core.enums.incident

/**
 * Status of an incident; stored by constant name (the SQL compares OPENED, REOPENED, CLOSED, PENDING and INVALIDATED by name).
 */
enum class IncidentStatus {
    NONE,
    PENDING,
    OPENED,
    REOPENED,
    CLOSED,
    INVALIDATED
}
