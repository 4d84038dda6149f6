/*
 * Draws the reset form from the view model's state and hands every edit and the save tap back to
 * it. When the state is done, the screen shows the confirmation and a way back; otherwise it shows
 * the two masked fields, the current error and the save button. A ResetTokenInvalidException
 * instead leaves the screen for ResetLinkExpiredDestination. isPin chooses the titles, labels and
 * keyboard, and messageOf turns each validation or server failure into its text.
 */
package passwordreset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.R
import net.cylerel.app.core.exceptions.NoDigitsException
import net.cylerel.app.core.exceptions.NoLowercaseLetterException
import net.cylerel.app.core.exceptions.NoSpecialCharactersException
import net.cylerel.app.core.exceptions.NoUppercaseLetterException
import net.cylerel.app.core.exceptions.PasswordEmptyException
import net.cylerel.app.core.exceptions.PasswordResetFailedException
import net.cylerel.app.core.exceptions.PasswordResetServerException
import net.cylerel.app.core.exceptions.PasswordsDoNotMatchException
import net.cylerel.app.core.exceptions.ResetTokenInvalidException
import net.cylerel.app.core.exceptions.TooLongException
import net.cylerel.app.core.exceptions.TooManyRepeatsException
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.login.reset.ResetLinkExpiredDestination
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The screen a reset link opens (ResetPinPasswordDestination): the new password or PIN, twice, and
 * save. Once saved it says so and goes back to sign-in; a link whose token expired or was used
 * replaces this screen with ResetLinkExpiredDestination.
 */
@Composable
fun ResetPinPasswordScreen(
    args: NavigationArgs.ResetPasswordArgs,
    onBack: () -> Unit,
    viewModel: ResetPinPasswordViewModel = koinViewModel { parametersOf(args) },
) {
    // currentOrThrow throws when no Voyager navigator encloses this composable, so the screen must
    // be shown inside one.
    val navigator = LocalNavigator.currentOrThrow
    val state by viewModel.state.collectAsStateWithLifecycle()
    val pin = viewModel.isPin
    // Because the effect is keyed on the error, it runs once per new error rather than on every
    // recomposition. replace swaps this screen out, so going back does not return to this form.
    LaunchedEffect(state.error) {
        if (state.error is ResetTokenInvalidException) navigator.replace(ResetLinkExpiredDestination(args.resetType, null))
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(if (pin) R.string.reset_pin_title else R.string.reset_password_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null) }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Returning from the Column's lambda skips the fields and the button, so a saved reset
            // shows only the message and the way back.
            if (state.done) {
                Text(stringResource(if (pin) R.string.reset_pin_done else R.string.reset_password_done), style = MaterialTheme.typography.body1)
                TextButton(onClick = onBack) { Text(stringResource(R.string.back_to_login)) }
                return@Column
            }
            // Both fields share these options: a numeric keypad for a PIN, and a text password
            // keyboard otherwise.
            val keyboard = KeyboardOptions(keyboardType = if (pin) KeyboardType.NumberPassword else KeyboardType.Password)
            // Each edit goes to the view model, which also clears the error, so a shown error
            // disappears as soon as the user types.
            OutlinedTextField(
                value = state.secret,
                onValueChange = viewModel::onSecretChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(if (pin) R.string.password_force_reset_new_pin else R.string.password_force_reset_new_password)) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = keyboard,
            )
            OutlinedTextField(
                value = state.confirm,
                onValueChange = viewModel::onConfirmChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(if (pin) R.string.reset_confirm_pin else R.string.password_force_reset_confirm_password)) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = keyboard,
            )
            // The error is copied into a local so the is checks below can smart-cast it; a
            // property read through the delegated state cannot be smart-cast.
            val error = state.error
            if (error is PasswordResetFailedException) {
                Text(stringResource(messageOf(error)), color = MaterialTheme.colors.error, style = MaterialTheme.typography.body2)
            } else if (error != null && error !is ResetTokenInvalidException) {
                Text(stringResource(R.string.login_error_generic), color = MaterialTheme.colors.error, style = MaterialTheme.typography.body2)
            }
            // The button is disabled while a save is in flight, so a second tap cannot send the
            // reset twice; save itself also ignores calls while saving.
            Button(onClick = viewModel::save, enabled = !state.saving, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.password_force_reset_submit))
            }
        }
    }
}

/**
 * The when has no else branch, so it must cover every subtype of PasswordResetFailedException, and
 * a new subtype will not compile until it gets a message here. TooLongException stands for a PIN
 * that is not four digits long, the only case where the view model raises it.
 */
private fun messageOf(error: PasswordResetFailedException): Int = when (error) {
    is PasswordEmptyException -> R.string.password_error_empty
    is PasswordsDoNotMatchException -> R.string.reset_error_not_matching
    is TooLongException -> R.string.reset_error_pin_length
    is TooManyRepeatsException -> R.string.reset_error_repeats
    is NoDigitsException -> R.string.reset_error_digit
    is NoLowercaseLetterException -> R.string.reset_error_lowercase
    is NoUppercaseLetterException -> R.string.reset_error_uppercase
    is NoSpecialCharactersException -> R.string.reset_error_symbol
    is PasswordResetServerException -> R.string.password_failed_message
}
