/*
 * Handles any button press on a dialog, whatever which holds: dismisses the dialog, logs, records
 * the background-location request in the activity's permission state, then launches the
 * ACCESS_BACKGROUND_LOCATION permission request.
 */
package app.tabroot

import android.content.DialogInterface
import net.cylerel.app.MainActivity
import timber.log.Timber

class BackgroundLocationListener(
    @JvmField val activity: MainActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = this.activity

        dialog.dismiss()
        Timber.Forest.d("Requesting permission ACCESS_BACKGROUND_LOCATION", *arrayOfNulls<Any>(0))
        activity.permissionState().onBackgroundLocationRequested()
        activity.permissionLauncher.launch(arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"))
    }
}
