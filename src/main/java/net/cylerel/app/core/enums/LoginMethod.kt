package net.cylerel.app.core.enums

/**
 * How the user signed in: user name and password, or NFC badge.
 */
enum class LoginMethod {
    USERNAME,
    BADGE
}
