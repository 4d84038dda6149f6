/*
 * Shows a dialog telling the user the session has expired and asking them to log in again. The
 * positive button calls logOut with the same context, and the negative button only dismisses the
 * dialog.
 */
package app.tabroot

import android.content.Context
import app.oneshot.OneShot
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.cylerel.app.R

suspend fun SessionExpiredDialogEffect(
    visible: OneShot<Boolean>?,
    context: Context,
) {
    // The dialog appears only when a OneShot is given and take returns true. A null OneShot, or a
    // false or null result, shows nothing.
    if (visible?.take() == true) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.please_log_in_again))
            .setMessage(context.getString(R.string.session_has_expired))
            .setPositiveButton(context.getString(R.string.log_out)) { _, _ ->
                logOut(context)
            }
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
