package app.ui.compose

import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A text field that takes at most [maxLength] characters: a change that would make the text longer
 * is cut to that length before [onValueChange] hears of it.
 */
@Composable
fun LimitedTextField(
    value: TextFieldValue,
    label: String,
    modifier: Modifier = Modifier,
    maxLength: Int,
    enabled: Boolean = true,
    onValueChange: (TextFieldValue) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { changed ->
            onValueChange(if (changed.text.length > maxLength) changed.copy(text = changed.text.take(maxLength)) else changed)
        },
        modifier = modifier,
        enabled = enabled,
        label = { Text(label) },
    )
}
