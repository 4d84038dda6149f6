package answers

/** The choice widgets import the check state from here. */
typealias CheckState = app.checkbox.CheckState
