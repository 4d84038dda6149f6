package net.cylerel.app.core.enums

/**
 * Display state of a form widget.
 */
enum class WidgetStatus {
    COMPLETED,
    DISABLED,
    INPUT_ERROR
}
