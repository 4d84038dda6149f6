package net.cylerel.app.core.enums.incident

/**
 * When incident media was captured relative to the fix; parcelled and stored by constant name.
 */
enum class IncidentContentCapturedType {
    NONE,
    BEFORE,
    AFTER,
    NEITHER
}
