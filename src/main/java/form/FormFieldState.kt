package form

/** The widget views name the widget status FormFieldState. */
typealias FormFieldState = net.cylerel.app.core.enums.WidgetStatus
