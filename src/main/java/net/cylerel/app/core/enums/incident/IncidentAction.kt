package net.cylerel.app.core.enums.incident

/**
 * What an incident history entry does to a tagged user, category or content.
 */
enum class IncidentAction {
    NONE,
    ADD,
    UPDATE,
    REMOVE
}
