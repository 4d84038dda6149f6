/*
 * Shows a confirm dialog with a title and message from the caller's string resources, plus fixed
 * leave and stay buttons. Only the leave button calls onConfirm.
 */
package app.incidents.editsummary.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R

/** Asks whether to leave the edit-summary screen and drop what was changed. */
@Composable
fun ConfirmDismissAction(onConfirm: () -> Unit, onDismiss: () -> Unit, titleRes: Int, messageRes: Int) {
    // Back or tapping outside calls onDismiss, the same as the stay button, so leaving always
    // needs the explicit leave tap.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(messageRes)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.mentions_leave)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.mentions_stay)) } },
    )
}
