/*
 * Writes each new text into the shared state first, then forwards that same text to the callback.
 */
package app.permissions

import androidx.compose.runtime.MutableState

class TextChangeHandler(val onValueChange: Function1<String, Unit>, val state: MutableState<String>) : Function1<String, Unit> {
       override fun invoke(p1: String) {
              state.value = p1
              onValueChange.invoke(p1)
       }
}
