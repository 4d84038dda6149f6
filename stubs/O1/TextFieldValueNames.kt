@file:JvmName("TextFieldValues")
// R8-renamed members (stubs/NAMES.md): `TextFieldValue.a_5` is its annotatedString, and
// `AnnotatedString.b` that string's text (CommentUpdateReference); textFieldValue(text) builds one
// for the Java users (its constructor's defaults are synthetic there).
package O1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

val TextFieldValue.a_5: AnnotatedString get() = annotatedString

val AnnotatedString.b: String get() = text

fun textFieldValue(text: String): TextFieldValue = TextFieldValue(text)
