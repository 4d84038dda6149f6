// Renamed-name hand-on (not project code): R8's `U1.h_2(value)` boxes a `TextAlign` from its value
// (a value class: its hash code is that value).
@file:JvmName("TextAlignRenamed")
@file:Suppress("FunctionName")

package U1

import androidx.compose.ui.text.style.TextAlign

fun h_2(value: Int): TextAlign = TextAlign.values().firstOrNull { it.hashCode() == value } ?: TextAlign.Unspecified
