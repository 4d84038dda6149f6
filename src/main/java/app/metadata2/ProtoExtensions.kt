/*
 * Null-returning helpers for reading extensions of extendable lite protobuf messages. One returns
 * a single extension when it is present; the other returns one element of a repeated extension
 * when its index is in range.
 */
package app.metadata2

import app.protobuf.LiteMessage

public fun <M : LiteMessage.Extendable<M>, T> LiteMessage.Extendable<M>.getExtensionOrNull(extension: LiteMessage.Extension<M, T>): T? {
    return if (hasExtension(extension))
        getExtension(extension)
    else
        null
}

/**
 * Returns the element at [index] of a repeated extension, or null when the index is past its end.
 */
public fun <M : LiteMessage.Extendable<M>, T> LiteMessage.Extendable<M>.getRepeatedFieldAt(extension: LiteMessage.Extension<M, List<T>>, index: Int): T? {
    checkContainingType(extension)
    val fields = extensions
    val descriptor = extension.descriptor
    if (!descriptor.repeated) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    val stored = fields.getField(descriptor)
    // An extension with no stored value counts as size zero, so any index of 0 or more yields null
    // instead of throwing.
    return if (index < (if (stored == null) 0 else (stored as List<*>).size)) {
        checkContainingType(extension)
        if (!descriptor.repeated) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val values = fields.getField(descriptor) ?: throw IndexOutOfBoundsException()
        // The raw stored element is converted through the extension before it is returned.
        extension.fromStoredValue((values as List<*>)[index]) as T
    } else
        null
}
