/*
 * Asks the user to confirm an emergency alert. The dialog opens only when a OneShot is given and
 * its take returns true. Pressing the send button calls sendEmergencyAlert with the context, the
 * CreatePostViewModel, the app state controller, the Navigator and the deep-link controller.
 * Cancel only dismisses the dialog.
 */
package app.tabroot

import android.content.Context
import app.oneshot.OneShot
import app.navigation.Navigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.R
import net.cylerel.app.core.features.appstate.AppStateController

suspend fun ShowAlertEffect(
    visible: OneShot<Boolean>?,
    context: Context,
    navigator: CreatePostViewModel,
    appState: AppStateController,
    dialogState: Navigator,
    appRouter: GlobalDeepLinkController,
) {
    if (visible?.take() == true) {
        // Wrapped in a lambda so that nothing is sent while the dialog is being built; the call
        // runs only from the positive button's listener.
        val onConfirm = {
            sendEmergencyAlert(context, navigator, appState, dialogState, appRouter)
        }
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.emergency_alert_dialog))
            .setMessage(context.getString(R.string.emergency_alert_dialog_desc))
            .setPositiveButton(context.getString(R.string.emergency_alert_send)) { _, _ ->
                onConfirm()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
