package app.ui.issues

/** One tile of the device issues screen (app.ui.sync.StatusItemsContent); Empty: nothing to mend. */
sealed class DeviceIssue {
    data object Empty : DeviceIssue()
    data object Gps : DeviceIssue()
    data object Permissions : DeviceIssue()
    data object PermissionsRequest : DeviceIssue()
    data object PermissionsGrant : DeviceIssue()
    data object Nfc : DeviceIssue()
    data object Notifications : DeviceIssue()
    data object BatteryOptimisation : DeviceIssue()
}
