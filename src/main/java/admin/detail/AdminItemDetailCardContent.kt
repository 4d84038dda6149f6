/*
 * Lays out the admin item detail body as a serial field, a PIN field and a scan-tag button, top to
 * bottom. The kind passed in as type decides which field is read-only and which error text it
 * gets. Each field reads its text from a MutableState that the caller holds. On every edit it
 * writes the new text into that state first and then calls the matching callback.
 */
package admin.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.worker.AbstractWorkerFactory

/**
 * Implements the composable ColumnScope content type, so an instance can be handed over as a
 * card's column content; its only state is the caller's two MutableState objects.
 */
internal class AdminItemDetailCardContent(
    private val type: AbstractWorkerFactory,
    private val onSerialChanged: (String) -> Unit,
    private val onPinChanged: (String) -> Unit,
    private val onScanTagTapped: () -> Unit,
    private val serialState: MutableState<String>,
    private val pinState: MutableState<String>,
) : @Composable ColumnScope.() -> Unit {

    /**
     * The column scope arrives as the receiver argument but is not used; children are emitted in
     * order serial, PIN, button.
     */
    @Composable
    override fun invoke(
        scope: ColumnScope,
    ) {
        // Reading the state here during composition makes this content recompose whenever
        // serialState changes, including when the caller resets it.
        val serial = serialState.value
        // The serial field locks for the saved, invalid and rejected kinds; for example
        // AdminItemKindSerialRejected gives a read-only field with the rejected message.
        HtmlTextField(
            value = serial,
            hint = stringResource(R.string.serialHint),
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp,
            ),
            enabled = true,
            readOnly = type == AdminItemKindSerialSaved || type == AdminItemKindSerialInvalid || type == AdminItemKindSerialRejected,
            errorText = when (type) {
                // Saved, rejected and invalid have their own messages; every other kind, including
                // ones unrelated to the serial, gets an empty string.
                AdminItemKindSerialSaved ->
                    stringResource(R.string.serialSavedError)
                AdminItemKindSerialRejected ->
                    stringResource(R.string.serialRejectedError)
                AdminItemKindSerialInvalid ->
                    stringResource(R.string.serialInvalidError)
                else ->
                    ""
            },
            showPasswordButton = false,
            onImeEvent = {},
            onValueChange = {
                serialState.value = it
                onSerialChanged(it)
            },
        )

        // Same store-then-forward pattern as the serial, so the typed digits show even if
        // onPinChanged does nothing with them.
        val pin = pinState.value
        // Passes a length limit of 4 and a numeric keyboard; read-only only for the invalid and
        // rejected PIN kinds.
        HtmlTextField(
            value = pin,
            hint = stringResource(R.string.pinHint),
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp,
            ),
            maxLength = 4,
            enabled = true,
            readOnly = type == AdminItemKindPinInvalid || type == AdminItemKindPinRejected,
            keyboardStyle = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
            errorText = when (type) {
                is AdminItemKindPinInvalid ->
                    stringResource(R.string.pinInvalidError)
                is AdminItemKindPinRejected ->
                    stringResource(R.string.pinRejectedError)
                else ->
                    ""
            },
            showPasswordButton = false,
            onImeEvent = {},
            onValueChange = {
                pinState.value = it
                onPinChanged(it)
            },
        )

        // Full-width button with 16 dp padding on every side; a tap calls onScanTagTapped with no
        // arguments.
        ButtonStyles(
            onClick = { onScanTagTapped() },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            containerColor = ThemeColors.buttonColors(LocalColors.current),
            content = scanTagButtonContent,
        )
    }
}
