package net.cylerel.app.core.enums.configuration.form

/**
 * Field a form widget list is filtered on.
 */
enum class FormWidgetFilterField {
    NONE,
    CATEGORY_ID,
    GROUP_ID
}
