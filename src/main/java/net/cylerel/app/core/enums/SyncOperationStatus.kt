package net.cylerel.app.core.enums

/**
 * State of a sync operation; SyncOperationDao maps these to and from their names.
 */
enum class SyncOperationStatus {
    PENDING,
    QUEUED,
    PAUSED,
    SUCCESS,
    FAILURE
}
