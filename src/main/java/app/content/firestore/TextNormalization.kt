package app.content.firestore

import java.text.Normalizer

/** The text in Unicode's composed form (NFC), as it is sent to the server. */
fun String.normalized(): String = Normalizer.normalize(this, Normalizer.Form.NFC)
