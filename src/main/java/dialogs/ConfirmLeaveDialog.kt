package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R

/** Asks before leaving a screen with a pending selection: [onConfirm] leaves, [onDismiss] stays. */
@Composable
fun ConfirmLeaveDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.discard_changes_title)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.discard_changes_confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.discard_changes_cancel)) } },
    )
}
