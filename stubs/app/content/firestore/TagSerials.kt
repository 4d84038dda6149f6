package app.content.firestore

/**
 * Renamed name (see stubs/NAMES.md): the app's NFC serial of a tag id under the name its Kotlin
 * users import; hands on to DateUtilsKt.bytesToString (upper-case hex, two digits a byte).
 */
fun ByteArray.toSerialString(): String = DateUtilsKt.bytesToString(this)

/** Renamed name (see stubs/NAMES.md): the dispatcher for blocking work its users import (SerialCollector's tag callback): Dispatchers.IO. */
val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.IO
