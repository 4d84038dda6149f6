package app.content.firestore

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The leave-without-saving dialog (IncidentReopenScreen): the title [confirmText] and the message
 * [dismissText] by resource id; OK leaves ([onDismissRequest], the discard path), Cancel only
 * closes the dialog ([onConfirm]).
 */
@Composable
fun AlertDialogHost(onDismissRequest: () -> Unit, onConfirm: () -> Unit, confirmText: Int, dismissText: Int) {
    AlertDialog(
        onDismissRequest = onConfirm,
        title = { Text(stringResource(confirmText)) },
        text = { Text(stringResource(dismissText)) },
        confirmButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/**
 * The discard dialog under the close screen's names: the title [title] and the message [subtitle]
 * by resource id; OK runs [onPositiveClick], Cancel (or leaving the dialog) [onDismissRequest].
 */
@Composable
fun AlertDialogHost(title: Int, subtitle: Int, onPositiveClick: () -> Unit, onDismissRequest: () -> Unit) =
    AlertDialogHost(onDismissRequest = onPositiveClick, onConfirm = onDismissRequest, confirmText = title, dismissText = subtitle)

/**
 * The discard dialog under the camera's names: the title [titleRes] and the message [messageRes];
 * [confirmText] (OK) runs [onConfirm], Cancel (or leaving the dialog) [onDismiss].
 */
@Composable
fun AlertDialogHost(onConfirm: () -> Unit, onDismiss: () -> Unit, titleRes: Int, messageRes: Int, confirmText: Int = android.R.string.ok) =
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(messageRes)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(confirmText)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
