package net.cylerel.app.core.enums.networking

/**
 * Error code of a failed user update.
 */
enum class UserUpdateErrorCode {
    NONE,
    VALIDATION_FAILED
}
