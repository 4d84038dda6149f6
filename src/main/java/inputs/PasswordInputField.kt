/*
 * Draws a masked, single-line password field with a password keyboard and, below it, at most one
 * error message, chosen by mapping the given errors through messageOf.
 */
package inputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.google.common.collect.ImmutableList
import net.cylerel.app.R

/**
 * A password field (masked) that shows the message of the first of [errors] that concerns a
 * password under it; [enabled] lets it take input.
 */
@Composable
fun PasswordInputField(
    value: String,
    errors: ImmutableList<InputError>,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Errors that messageOf maps to null are skipped, so the first error with a message wins. For
    // [InvalidInputError, TooShortInputError], the length message shows.
    val message = errors.firstNotNullOfOrNull { messageOf(it) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        enabled = enabled,
        label = { Text(stringResource(R.string.password_force_reset_new_password)) },
        isError = message != null,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        singleLine = true,
    )
    // With no message, the field is not marked as an error and nothing is added below it.
    if (message != null) {
        Text(stringResource(message), modifier = Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * Gives each password-rule error its string resource. InvalidInputError, LoginTakenInputError and
 * BadgeTakenInputError fall through to null, so they never show a message here.
 */
private fun messageOf(error: InputError): Int? = when (error) {
    EmptyInputError -> R.string.password_error_empty
    TooShortInputError -> R.string.reset_error_password_length
    NoDigitInputError -> R.string.reset_error_digit
    NoUppercaseInputError -> R.string.reset_error_uppercase
    NoLowercaseInputError -> R.string.reset_error_lowercase
    NoSymbolInputError -> R.string.reset_error_symbol
    RepeatsInputError -> R.string.reset_error_repeats
    else -> null
}
