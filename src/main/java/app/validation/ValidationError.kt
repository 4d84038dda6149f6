package app.validation

/** A field of an edit form that fails a check, with the message (string resource) shown for it. */
data class ValidationError(val message: Int)
