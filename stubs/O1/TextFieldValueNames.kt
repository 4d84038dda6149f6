@file:JvmName("TextFieldValues")
// Hand-on (stubs/NAMES.md): textFieldValue(text) builds a TextFieldValue
// for the Java users (its constructor's defaults are synthetic there).
package O1

import androidx.compose.ui.text.input.TextFieldValue

fun textFieldValue(text: String): TextFieldValue = TextFieldValue(text)
