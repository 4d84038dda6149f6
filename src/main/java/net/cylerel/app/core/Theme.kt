package net.cylerel.app.core

/**
 * The app's colour theme, chosen in the settings. Stored by constant name (incident location
 * content keeps LIGHT and DARK map images apart by it).
 */
enum class Theme {
    LIGHT,
    DARK
}
