package app.ui.compose

import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A comment's text field (the comment writer's; missing from the first commit, written from its
 * call): [hint] as its label, at most [maxLength] characters (longer input is cut), [maxLines] lines
 * shown.
 */
@Composable
fun InputTextField(value: TextFieldValue, hint: String, modifier: Modifier, maxLength: Int, maxLines: Int, onValueChange: (TextFieldValue) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = { changed -> onValueChange(if (changed.text.length > maxLength) changed.copy(text = changed.text.take(maxLength)) else changed) },
        modifier = modifier,
        label = { Text(hint) },
        maxLines = maxLines,
    )
}
