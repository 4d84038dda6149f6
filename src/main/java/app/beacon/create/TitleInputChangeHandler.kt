/*
 * Callback that stores each new text in the given state, then forwards it.
 */
package app.beacon.create

import androidx.compose.runtime.MutableState

class TitleInputChangeHandler(
    private val onChanged: (String) -> Unit,
    private val state: MutableState<String>
) :
    (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
        onChanged(it)
    }
}
