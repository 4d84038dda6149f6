/*
 * Serves as the text-change callback for a numeric field. It writes accepted text both to the
 * local value state and to onValueChange under this widget's id.
 */
package app.forms.compose

import androidx.compose.runtime.MutableState
import app.form.ComposeState

// Accepts only digits, '.' and '-'; the stored value is capped at 1024 characters.
class NumericInputFilter(
    val widgetState: ComposeState,
    val valueState: MutableState<String>,
    val onValueChange: (widgetId: String, newValue: String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // Rejected input leaves both the state and the listener untouched. The check is per
        // character only, so "--1.." is accepted. An empty string passes as well, because all is
        // true on empty input, and this clears the field.
        if (newValue.all { it in listOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', '-') }) {
            valueState.value = newValue.take(1024)
            // Both receive the same truncated text. For example, a 1030-digit paste stores only
            // the first 1024 digits.
            onValueChange(widgetState.id, newValue.take(1024))
        }
    }
}
