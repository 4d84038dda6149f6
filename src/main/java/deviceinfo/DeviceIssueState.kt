package deviceinfo

import app.ui.issues.DeviceIssue

/**
 * The device settings the app needs and the tiles shown for those that are off ([issues]; the
 * Empty tile when none is).
 */
data class DeviceIssueState(
    val issues: List<DeviceIssue>,
    val permissionsGranted: Boolean,
    val gpsEnabled: Boolean,
    val nfcEnabled: Boolean,
    val notificationsEnabled: Boolean,
    val batteryOptimised: Boolean,
)
