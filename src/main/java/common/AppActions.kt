package common

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * What the user screens start outside the app: the device's NFC settings, where a badge reader
 * that is off is turned on before a badge is scanned.
 */
class AppActions(private val context: Context) {
    fun openSettings() {
        context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
