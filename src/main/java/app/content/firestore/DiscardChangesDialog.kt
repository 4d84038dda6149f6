package app.content.firestore

import androidx.compose.runtime.Composable
import app.ui.dialog.DiscardChangesDialog

/** The discard-changes dialog as edit monitor names its answers: [onConfirm] leaves, [onDismiss] stays (typed apart from the same-named overloads). */
@Composable
@JvmName("AlertDialogHostConfirmDismiss")
fun AlertDialogHost(onConfirm: () -> Any?, onDismiss: () -> Unit) =
    DiscardChangesDialog(onConfirm = { onConfirm() }, onDismiss = onDismiss)
