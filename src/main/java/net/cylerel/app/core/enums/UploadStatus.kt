package net.cylerel.app.core.enums

/**
 * Upload state of pending media; stored by constant name (the SQL sets UPLOADED by name).
 */
enum class UploadStatus {
    NONE,
    NOT_READY,
    READY_FOR_UPLOAD,
    WAITING_FOR_ACK,
    UPLOADED,
    EVENT_ERROR
}
