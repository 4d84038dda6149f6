package net.cylerel.app.core.enums.configuration.form

/**
 * Alert type of a form widget item. Only NONE is named by the code.
 */
enum class FormWidgetAlertType {
    NONE
}
