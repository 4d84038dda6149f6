package app.content.firestore

/**
 * An NFC tag's id as the app shows and sends it (a badge id, a tag's serial): its bytes in
 * upper-case hex, two digits each, in order.
 */
fun bytesToString(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }
