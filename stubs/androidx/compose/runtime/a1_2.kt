// Renamed-name hand-on (not project code): R8's `a1_2` is Compose's IntState, `o()` its intValue.
package androidx.compose.runtime

typealias a1_2 = IntState

fun IntState.o(): Int = intValue
