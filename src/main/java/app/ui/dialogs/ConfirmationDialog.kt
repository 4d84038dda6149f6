package app.ui.dialogs

import androidx.compose.runtime.Composable
import app.ui.dialog.DiscardChangesDialog

/** The leave-without-keeping question of the sensor search (a selection would be lost): [onConfirm] leaves, [onDismiss] stays. */
@Composable
fun ConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) = DiscardChangesDialog(onConfirm = onConfirm, onDismiss = onDismiss)
