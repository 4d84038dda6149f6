// Renamed-name hand-on (not project code): R8's `androidx.compose.runtime.j0_2` is `MutableState`.
package androidx.compose.runtime

typealias j0_2<T> = MutableState<T>

/** Java-style accessors the decompiled Kotlin calls on states. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

fun <T> State<T>.getValue(): T = value
