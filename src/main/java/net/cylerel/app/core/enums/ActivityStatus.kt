package net.cylerel.app.core.enums

/**
 * Whether a configured entity (user, group, sensor, monitor ...) is active. Stored and sent by constant name; NONE means no status or no filter.
 */
enum class ActivityStatus {
    NONE,
    ACTIVE,
    INACTIVE
}
