/*
 * Shows a modal confirm dialog whose title and message come from string resources, with the
 * platform's OK and Cancel labels on its two buttons.
 */
package dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A confirm dialog: a title and a message from resources, confirm and cancel. */
@Composable
fun ReDialog(onConfirm: () -> Unit, onCancel: () -> Unit, titleResId: Int, messageResId: Int) {
    // Back or a tap outside counts as a dismiss request, so it calls onCancel just as the Cancel
    // button does.
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(stringResource(titleResId)) },
        text = { Text(stringResource(messageResId)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) } },
    )
}
