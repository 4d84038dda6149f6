// Names app/sensor/SensorRepository imports from app.content.firestore (missing from the first commit):
// the edit's "changed or not" and "blank is none" helpers.
package app.content.firestore

/** The draft's value when it differs from the original, else null (an edit sends only what changed). */
fun <T> diffOrNull(original: T?, draft: T?): T? = if (original != draft) draft else null

/** Null for a blank text. */
fun String.nullIfBlank(): String? = ifBlank { null }
