package app.ui.dialog

import androidx.compose.runtime.Composable
import app.content.firestore.AlertDialogHost

/**
 * The leave dialog of the comment editor (missing from the first commit, written from its call):
 * [titleRes] and [textRes]; OK runs [onConfirm], Cancel (or leaving the dialog) [onDismiss].
 */
@Composable
fun ConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, titleRes: Int, textRes: Int) =
    AlertDialogHost(onConfirm, onDismiss, titleRes, textRes)
