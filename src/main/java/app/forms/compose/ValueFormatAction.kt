/*
 * Reports state.formId with "0" when value equals previous.element, and otherwise with value
 * truncated toward zero; for example, 3.7f sends "3".
 */
package app.forms.compose

import app.form.ComposeState
import kotlin.jvm.internal.Ref

class ValueFormatAction(
    val value: Float,
    val previous: Ref.FloatRef,
    val onValueChanged: (String, String) -> Unit,
    val state: ComposeState,
) : () -> Unit {
    override fun invoke() {
        if (value == previous.element) {
            onValueChanged(state.formId, "0")
        } else {
            onValueChanged(state.formId, value.toInt().toString())
        }
    }
}
