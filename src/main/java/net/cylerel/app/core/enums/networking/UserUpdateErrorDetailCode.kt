package net.cylerel.app.core.enums.networking

/**
 * Detail code of a failed user update field.
 */
enum class UserUpdateErrorDetailCode {
    UNIQUE
}
