package net.cylerel.app.core.enums

/**
 * Kind of entity a config patch or a push message is about. Push data carries it by constant name.
 */
enum class EntityType {
    NONE,
    ACCOUNT,
    DYNAMIC_ENTITY,
    FORM,
    FORM_MONITOR,
    GROUP,
    INCIDENT_CATEGORY,
    MAP,
    ONSITE_MONITOR,
    PERMISSION,
    SENSOR,
    SENSOR_MONITOR,
    TENANT_CONFIG,
    USER,
    SENSOR_VALUE
}
