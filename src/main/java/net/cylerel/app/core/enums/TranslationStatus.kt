package net.cylerel.app.core.enums

/**
 * State of a text translation; stored by constant name.
 */
enum class TranslationStatus {
    NONE,
    PENDING,
    COMPLETE,
    ERROR
}
