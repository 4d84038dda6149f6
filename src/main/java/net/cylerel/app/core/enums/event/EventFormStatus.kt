package net.cylerel.app.core.enums.event

/**
 * Status of a form report inside an event; a missing status reads as NONE.
 */
enum class EventFormStatus {
    NONE,
    COMPLETED
}
