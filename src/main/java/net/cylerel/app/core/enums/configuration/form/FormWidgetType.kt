package net.cylerel.app.core.enums.configuration.form

/**
 * Kind of a form widget; stored and sent by constant name (the SQL selects PHOTO_WIDGET by name).
 */
enum class FormWidgetType {
    NONE,
    TEXT_WIDGET,
    NUMERIC_WIDGET,
    DATE_WIDGET,
    TIME_WIDGET,
    TICK_BOX_WIDGET,
    DROP_DOWN_WIDGET,
    PASS_FAIL_WIDGET,
    RADIO_BUTTON_WIDGET,
    SIGNATURE_WIDGET,
    PHOTO_WIDGET,
    LOCATION_WIDGET,
    SLIDER_WIDGET,
    RATING_WIDGET,
    TITLE_WIDGET,
    EMBEDDED_PHOTO_WIDGET,
    PROOF_OF_PRESENCE_WIDGET,
    USERS_DROP_DOWN_WIDGET,
    INCIDENT_WIDGET,
    DYNAMIC_DROP_DOWN_WIDGET
}
