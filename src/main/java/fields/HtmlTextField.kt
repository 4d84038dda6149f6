/*
 * Wraps a single-line OutlinedTextField in a Column, with an optional error line under it. Input
 * is cut to maxLength before reaching the caller, and masking swaps in a password transformation.
 */
package fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The app's labelled one-line text field: at most [maxLength] characters are taken, [isError]
 * marks it and [errorMessage] (when not empty) stands under it; [masked] hides what is typed.
 */
@Composable
fun HtmlTextField(
    value: String,
    label: String,
    modifier: Modifier,
    maxLength: Int,
    masked: Boolean,
    isError: Boolean,
    errorMessage: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions?,
    readOnly: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
    onValueChange: (String) -> Unit,
) {
    // The modifier goes to the Column, so it places and sizes the field together with its error
    // line.
    Column(modifier) {
        // Truncation happens before onValueChange, so with maxLength 4 a pasted "abcdef" reaches
        // the caller as "abcd". A null keyboardActions falls back to the default set.
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it.take(maxLength)) },
            label = { Text(label) },
            isError = isError,
            readOnly = readOnly,
            trailingIcon = trailingIcon,
            visualTransformation = if (masked) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = true,
        )
        // isError and errorMessage act independently: the field can be marked red without any text
        // under it.
        if (errorMessage.isNotEmpty()) Text(errorMessage)
    }
}
