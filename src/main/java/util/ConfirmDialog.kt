package util

import android.content.Context

/** The old admin group fragments' confirmation dialogs. */
object ConfirmDialog {
    enum class Type { UNSAVED_CHANGES }

    /** Shows the dialog of [type]; [onConfirm] runs when its confirm button is pressed. No dialog without a context. */
    fun show(type: Type, context: Context?, onConfirm: () -> Unit) = when (type) {
        Type.UNSAVED_CHANGES -> ui.UnsavedChangesDialog.show(ui.UnsavedChangesDialog.Type.DISCARD, context, onConfirm)
    }
}
