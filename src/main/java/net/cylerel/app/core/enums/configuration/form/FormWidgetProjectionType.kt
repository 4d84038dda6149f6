package net.cylerel.app.core.enums.configuration.form

/**
 * Comparison of a form widget projection.
 */
enum class FormWidgetProjectionType {
    NONE,
    EQUAL,
    NOT_EQUALS,
    IN,
    LIKE
}
