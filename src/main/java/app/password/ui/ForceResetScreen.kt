/*
 * Renders the forced reset screen and connects it to ForceResetViewModel. ForceResetRoute gets the
 * view model from Koin with the navigation args, collects its uiState with lifecycle awareness and
 * passes that state and the view model's methods to ForceResetContent, which holds no state of its
 * own. ForceResetContent shows the form or, while isUpdating is set, only BackgroundBox. The form
 * has a password field and a pin field, each behind its own force flag, and an OK button that
 * calls onReset. A failure result opens a retry dialog, and a success result is cleared before
 * navigating away through onComplete.
 */
@file:JvmName("ForceResetScreen")

package app.password.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.common.collect.ImmutableList

import fields.HtmlTextField

import inputs.EmptyInputError
import inputs.InvalidInputError
import inputs.PasswordInputField

import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

import app.ui.compose.drawBackground as BackgroundBox

import theme.buttonShape

@Composable
internal fun ForceResetRoute(
    args: NavigationArgs.ForceResetArgs,
    navigateToHome: () -> Unit,
    modifier: Modifier = Modifier,
    forcedResetViewModel: ForceResetViewModel = koinViewModel { parametersOf(args) },
) {
    val uiState by forcedResetViewModel.uiState.collectAsStateWithLifecycle()
    ForceResetContent(
        state = uiState,
        onUpdatePassword = forcedResetViewModel::updatePassword,
        onUpdatePinCode = forcedResetViewModel::updatePinCode,
        onReset = forcedResetViewModel::performReset,
        clearResult = forcedResetViewModel::clearResult,
        onComplete = navigateToHome,
        modifier = modifier,
    )
}

@Composable
internal fun ForceResetContent(
    state: ForceResetViewState,
    onUpdatePassword: (String) -> Unit,
    onUpdatePinCode: (String) -> Unit,
    onReset: () -> Unit,
    clearResult: () -> Unit,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on state.result, so it runs once for each new result value and not on every
    // recomposition. Only ForceResetSuccess acts here. Failure is handled by the dialog below.
    LaunchedEffect(state.result) {
        if (state.result is ForceResetSuccess) {
            clearResult()
            onComplete()
        }
    }

    if (state.result is ForceResetFailure) {
        // onDismissRequest does nothing, so tapping outside the dialog or pressing back leaves it
        // open. The user must pick OK or cancel. OK clears the result and calls onReset again with
        // the current inputs. Cancel clears the result and leaves through onComplete, even though
        // the reset did not succeed.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(
                    onClick = {
                        clearResult()
                        onReset()
                    },
                ) {
                    Text(stringResource(R.string.common_ok))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        clearResult()
                        onComplete()
                    },
                ) {
                    Text(
                        stringResource(R.string.common_cancel),
                    )
                }
            },
            title = { Text(text = stringResource(R.string.home_label_force_password_reset)) },
            text = { Text(text = stringResource(R.string.login_force_reset_message)) },
            properties =
                DialogProperties(
                    usePlatformDefaultWidth = false,
                ),
        )
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.login_email_hint)) })
        },
    ) { paddingValues ->
        if (state.isUpdating) {
            // While the request runs the whole form is replaced, so no field can be edited and OK
            // cannot start a second request until isUpdating is false again.
            BackgroundBox(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(top = 16.dp),
            )
        } else {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .background(MaterialTheme.colors.background)
                        .verticalScroll(rememberScrollState()),
            ) {
                Text(
                    text = stringResource(R.string.force_reset_intro),
                    modifier =
                        Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.subtitle1,
                )

                if (state.forcePasswordReset) {
                    Text(
                        text = stringResource(R.string.force_reset_password_title),
                        modifier =
                            Modifier
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                .fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.subtitle2,
                    )
                    // A null password is shown as an empty field. The field gets an immutable copy
                    // of the full errors list, which is the same list the pin field checks below.
                    PasswordInputField(
                        state.password ?: "",
                        ImmutableList.copyOf(state.errors),
                        true,
                        { onUpdatePassword(it) },
                        Modifier.padding(top = 8.dp),
                    )
                }

                if (state.forcePinCodeReset) {
                    Text(
                        text = stringResource(R.string.force_reset_pin_title),
                        modifier =
                            Modifier
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                                .fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.subtitle2,
                    )
                    // Both fields read the one errors list, so an error in state flags the pin
                    // field no matter which input it came from. If both EmptyInputError and
                    // InvalidInputError are present, the empty message wins. An empty string means
                    // no message.
                    val pinCodeError =
                        when {
                            EmptyInputError in state.errors -> stringResource(R.string.password_error_empty)
                            InvalidInputError in state.errors -> stringResource(R.string.login_error_invalid_input)
                            else -> ""
                        }
                    HtmlTextField(
                        state.pinCode ?: "",
                        stringResource(R.string.force_reset_pin_label),
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                        4,
                        false,
                        EmptyInputError in state.errors || InvalidInputError in state.errors,
                        pinCodeError,
                        KeyboardOptions(keyboardType = KeyboardType.Number),
                        null,
                        false,
                        null,
                        { onUpdatePinCode(it) },
                    )
                }

                // OK calls onReset without any check here. It fires even when neither field is
                // shown or both are blank.
                Button(
                    onClick = { onReset() },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    shape = MaterialTheme.shapes.buttonShape,
                ) {
                    // uppercase() ignores the device locale, so the label is upper-cased the same
                    // way under every language setting.
                    Text(text = stringResource(R.string.common_ok).uppercase())
                }
            }
        }
    }
}
