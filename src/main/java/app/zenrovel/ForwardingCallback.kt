/*
 * invoke casts its argument to TextFieldValue when kind is 0 and to Boolean otherwise, then passes
 * it to callback. An argument of the wrong type throws ClassCastException.
 */
package app.zenrovel

import androidx.compose.ui.text.input.TextFieldValue

class ForwardingCallback(
    val kind: Int, // 0 = text change callback, 1 = Boolean callback
    val callback: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if ((kind == 0)) {
            val input: TextFieldValue =
                p1 as TextFieldValue
            callback((input) as Any?)
        } else {
            val input: Boolean =
                p1 as Boolean
            callback((input) as Any?)
        }
    }
}
