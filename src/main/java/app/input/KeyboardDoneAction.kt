package app.input

/** A text field's "done" keyboard action: hides the software keyboard (app.forms.KeyboardDismissAction). */
typealias KeyboardDoneAction = app.forms.KeyboardDismissAction
