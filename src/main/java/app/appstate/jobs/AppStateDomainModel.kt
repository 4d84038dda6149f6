/*
 * Snapshot of app state: auth state, permission grants, the notification, battery, NFC, Bluetooth
 * and GPS settings, and the ZMQ connection status, compared by value.
 */
package app.appstate.jobs

import net.cylerel.app.core.enums.zmq.ZmqConnectionStatus

data class AppStateDomainModel(
    val authState: AuthState,
    val hasBackgroundLocationPermission: Boolean,
    val hasLocationPermission: Boolean,
    val hasBluetoothPermission: Boolean,
    val appNotificationsEnabled: Boolean,
    val hasNotificationPermission: Boolean,
    val ignoringBatteryOptimisations: Boolean,
    val nfcEnabled: Boolean,
    val bluetoothEnabled: Boolean,
    val gpsEnabled: Boolean,
    val zmqConnectionStatus: ZmqConnectionStatus
)
