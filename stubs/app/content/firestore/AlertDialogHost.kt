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

/**
 * The same dialog under the pin selection map's names ([titleRes], [messageRes]: the first commit
 * names its own texts by id, the message's is not among the app's resources, so the app's discard
 * dialog shows its own), and the create-tag form's (no ids): [onConfirm] leaves, [onDismiss] stays.
 * The ids are typed Int? only to set this overload apart from ExitConfirmDialog's (same types, other names).
 */
@Composable
fun AlertDialogHost(onConfirm: () -> Unit, onDismiss: () -> Unit, titleRes: Int? = null, messageRes: Int? = null) =
    DiscardChangesDialog(onConfirm = onConfirm, onDismiss = onDismiss)
