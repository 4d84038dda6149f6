package net.cylerel.app.core.enums.posts

/**
 * Whether a user update (notification) was read.
 */
enum class UserUpdateStatus {
    READ,
    UNREAD
}
