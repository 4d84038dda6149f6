package formvalue

import app.core.translation.TranslatedStringModel

/** A widget value set from a selection (a user id, an incident uuid, an entity id, media paths, a location). */
fun FieldValue(value: String): TranslatedStringModel = TranslatedStringModel(value)
