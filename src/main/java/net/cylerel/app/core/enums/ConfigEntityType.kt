package net.cylerel.app.core.enums

/**
 * Config entity kinds a data-sync state allows or has processed; the same kinds as the config patches of DataSyncPatchConfigApiModel. Stored as a JSON list of constant names.
 */
enum class ConfigEntityType {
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
    USER
}
