package net.cylerel.app.core.enums

/**
 * State of a queued remote operation.
 */
enum class RemoteOperationStatus {
    READY,
    PENDING,
    ERROR
}
