package edittext

import android.widget.EditText

/**
 * Puts a stored value into the field without moving the caret back to the start when the text is
 * already the same; a missing value (isNull) leaves the field empty.
 */
fun EditText.setTextSafely(value: String, isNull: Boolean) {
    val wanted = if (isNull) "" else value
    if (text?.toString() == wanted) return
    setText(wanted)
    setSelection(wanted.length)
}
