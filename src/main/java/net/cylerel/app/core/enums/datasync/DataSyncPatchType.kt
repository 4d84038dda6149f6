package net.cylerel.app.core.enums.datasync

/**
 * Kind of a data-sync patch received over ZMQ; sent as the constant name.
 */
enum class DataSyncPatchType {
    CONFIG,
    CONFIG_FULL,
    CONFIG_INCREMENTAL,
    LOOKUP,
    ACTIVITY,
    EVENT,
    INCIDENT,
    INCIDENT_DATA,
    ONLINE_STATUS,
    INCOMING_FULL_SYNC;

    companion object {
        /** The constant with the given name, or null for an unknown name. */
        fun a(value: String?): DataSyncPatchType? = entries.firstOrNull { it.name == value }
    }
}
