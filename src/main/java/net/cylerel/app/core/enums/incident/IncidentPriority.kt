package net.cylerel.app.core.enums.incident

/**
 * Priority of an incident; stored by constant name.
 */
enum class IncidentPriority {
    NONE,
    LOW,
    MEDIUM,
    HIGH
}
