// Decompiler-made name (stubs/NAMES.md): app.compose.style.TextAlign(value) boxes a TextAlign from
// its value, as U1.h_2 does.
@file:JvmName("TextAlignNames")
@file:Suppress("FunctionName")

package app.compose.style

fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = U1.h_2(value)
