/*
 * DeviceSettings reads the location permission, location, NFC, notification and
 * battery-optimisation settings into a DeviceIssueState. It does so once on construction and again
 * only when refresh is called; nothing here refreshes by itself. DeviceIssueRepository holds one
 * DeviceSettings and hands out its state flow.
 */
package deviceinfo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.ui.issues.DeviceIssue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The device's settings as last read; [refresh] reads them again. */
class DeviceSettings(private val context: Context) {
    private val current = MutableStateFlow(read())
    val state = current.asStateFlow()

    fun refresh() {
        // A StateFlow drops a value equal to the current one, so a refresh that finds nothing
        // changed emits nothing.
        current.value = read()
    }

    private fun read(): DeviceIssueState {
        val permissionsGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        val location = context.getSystemService(LocationManager::class.java)
        // A device with no LocationManager counts as enabled, so it gets no Gps issue.
        val gpsEnabled = location == null || LocationManagerCompat.isLocationEnabled(location)
        // A device without NFC has nothing to switch on.
        val nfcEnabled = NfcAdapter.getDefaultAdapter(context)?.isEnabled ?: true
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // If there is no PowerManager, the app counts as exempt, so no BatteryOptimisation issue
        // is added.
        val batteryOptimised = context.getSystemService(PowerManager::class.java)
            ?.isIgnoringBatteryOptimizations(context.packageName) ?: true
        // Issues are listed in this fixed order. Empty is added only when no other issue is, so
        // the list is never empty.
        val issues = buildList {
            if (!permissionsGranted) add(DeviceIssue.Permissions)
            if (!gpsEnabled) add(DeviceIssue.Gps)
            if (!nfcEnabled) add(DeviceIssue.Nfc)
            if (!notificationsEnabled) add(DeviceIssue.Notifications)
            if (!batteryOptimised) add(DeviceIssue.BatteryOptimisation)
            if (isEmpty()) add(DeviceIssue.Empty)
        }
        return DeviceIssueState(issues, permissionsGranted, gpsEnabled, nfcEnabled, notificationsEnabled, batteryOptimised)
    }
}

/** The device issues the app knows of (DeviceIssueViewModel). */
class DeviceIssueRepository(context: Context) {
    /**
     * Kept as a field so callers can reach settings and call refresh.
     */
    @JvmField
    val settings = DeviceSettings(context)

    fun observe(): Flow<DeviceIssueState> = settings.state
}
