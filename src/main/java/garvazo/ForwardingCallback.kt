/*
 * Adapts one untyped callback to two targets, chosen by the kind code.
 */
package garvazo

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ForwardingCallback(val target: Any, val kind: Int) : (Any?) -> Unit {
  override fun invoke(argument: Any?) {
    // Kind 0 calls the target as a text-value function. Any other kind writes into a MutableState.
    // A mismatched target or argument throws ClassCastException.
    when (this.kind) {
      0 -> (this.target as (TextFieldValue) -> Unit).invoke(argument as TextFieldValue)
      else -> (this.target as MutableState<a2.m_2>).value = argument as a2.m_2
    }
  }
}
