package util

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.cylerel.app.R

/** The old admin group fragments' confirmation dialogs. */
object ConfirmDialog {
    enum class Type { UNSAVED_CHANGES }

    /** Shows the dialog of [type]; [onConfirm] runs when its confirm button is pressed. No dialog without a context. */
    fun show(type: Type, context: Context?, onConfirm: () -> Unit) {
        if (context == null) return
        when (type) {
            Type.UNSAVED_CHANGES -> MaterialAlertDialogBuilder(context)
                .setTitle(R.string.discard_changes_title)
                .setPositiveButton(R.string.discard_changes_confirm) { _, _ -> onConfirm() }
                .setNegativeButton(R.string.discard_changes_cancel, null)
                .show()
        }
    }
}
