package app.content.firestore

import androidx.compose.runtime.Composable
import app.ui.dialog.DiscardChangesDialog

/**
 * Renamed name (see stubs/NAMES.md): the edit-user screen's leave-without-saving dialog, the app's
 * DiscardChangesDialog: [onDismissRequest] leaves (drops the edits), [onConfirmDismiss] stays.
 */
@Composable
fun AlertDialogHost(onDismissRequest: () -> Unit, onConfirmDismiss: () -> Unit) =
    DiscardChangesDialog(onConfirm = onDismissRequest, onDismiss = onConfirmDismiss)

/** The same dialog as the create-group screen names its answers: [onConfirmClicked] leaves, [onDismissRequest] stays. */
@Composable
@JvmName("AlertDialogHostConfirmClicked")
fun AlertDialogHost(onConfirmClicked: () -> Unit, onDismissRequest: () -> Any?) =
    DiscardChangesDialog(onConfirm = onConfirmClicked, onDismiss = { onDismissRequest() })
