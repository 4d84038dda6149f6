package app.ui.compose

import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.firestore.AlertDialogHost
import net.cylerel.app.insetsPadding as systemInsetsPadding

/**
 * The leave dialog of the comment writer (missing from the first commit, written from its call):
 * [titleRes] and [messageRes]; OK runs [onConfirm], Cancel (or leaving the dialog) [onCancel].
 */
@Composable
fun ConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit, titleRes: Int, messageRes: Int) =
    AlertDialogHost(onConfirm, onCancel, titleRes, messageRes)

/** The system bars' insets on [sides] as padding, under the comment writer's name (net.cylerel.app.insetsPadding). */
@Composable
fun Modifier.insetsPadding(sides: WindowInsetsSides): Modifier = systemInsetsPadding(sides)
