package net.cylerel.app.core.enums

/**
 * Where a stored row came from: made on this device (CLIENT) or received from the server (SERVER). Stored by constant name.
 */
enum class CreationType {
    CLIENT,
    SERVER
}
