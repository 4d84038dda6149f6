package input

import android.widget.EditText
import edittext.setTextSafely

/** Puts a stored value into an input field (see [setTextSafely]). */
object TextInputHelper {
    fun setText(editText: EditText, value: String, isNull: Boolean) {
        editText.setTextSafely(value, isNull)
    }
}
