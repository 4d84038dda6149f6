/*
 * A selection or text-change callback chosen by kind, sharing one MutableState. Kind 0 reports a
 * menu option and collapses the menu through that state. Any other kind stores the text in the
 * state before notifying the listener, so the state already holds the new text when the listener
 * runs.
 */
package app.incidents.screens

import androidx.compose.runtime.MutableState

// [kind] picks which of the bundled callbacks runs.
class ValueChangeHandler(
    val onValueChange: (Any?) -> Unit,
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val option = value as MenuOption?
                onValueChange(option)
                setExpanded(state as MutableState<Boolean>, false)
            }
            else -> {
                val text = value as String
                state.value = text
                onValueChange(text)
            }
        }
    }
}
