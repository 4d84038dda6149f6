package net.cylerel.app.core.enums

/**
 * Kind of an event or of event media; a missing type reads as NONE.
 */
enum class EventType {
    NONE,
    IMAGE,
    VIDEO,
    REPORT,
    TASK_COMMENT
}
