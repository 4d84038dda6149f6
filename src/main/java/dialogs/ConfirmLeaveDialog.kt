package dialogs

import androidx.compose.runtime.Composable

/** Asks before leaving a search screen with a pending selection: the app's discard dialog. */
@Composable
fun ConfirmLeaveDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) = app.ui.dialog.DiscardChangesDialog(onConfirm, onDismiss)

/** The same dialog under the name the user picker imports. */
@Composable
fun DiscardChangesDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) = app.ui.dialog.DiscardChangesDialog(onConfirm, onDismiss)
