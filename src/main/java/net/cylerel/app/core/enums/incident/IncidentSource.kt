package net.cylerel.app.core.enums.incident

/**
 * Where an incident was reported from.
 */
enum class IncidentSource {
    NONE,
    HUB,
    TWITTER
}
