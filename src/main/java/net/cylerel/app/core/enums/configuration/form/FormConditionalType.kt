package net.cylerel.app.core.enums.configuration.form

/**
 * Condition kind of a form widget rule. Read back from the upper-cased stored name.
 */
enum class FormConditionalType {
    EQUAL,
    NOT_EQUAL,
    CONTAINS,
    GREATER_THAN,
    LESS_THAN,
    IS_FILLED,
    IS_EMPTY,
    SELECTED_EXACT,
    SELECTED_GREATER_THAN,
    SELECTED_LESS_THAN
}
