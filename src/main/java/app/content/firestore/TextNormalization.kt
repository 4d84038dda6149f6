package app.content.firestore

import java.text.Normalizer

/** The text in Unicode's composed form (NFC), as it is sent to the server. */
fun String.normalized(): String = Normalizer.normalize(this, Normalizer.Form.NFC)

/** A node uuid in the one case the server keeps them in (lower case). */
fun String.normalizeUuid(): String = lowercase(java.util.Locale.ROOT)

/** The text as it is shown (MapConfigUseCase.findFloorName): in Unicode's composed form. */
fun String.toDisplayText(): String = normalized()
