package dialogs

import androidx.compose.runtime.Composable

/** Asks before leaving an edit screen with unsaved changes: the app's discard dialog. */
@Composable
fun ConfirmExitDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) = app.ui.dialog.DiscardChangesDialog(onConfirm, onDismiss)
