/*
 * Immutable snapshot of one user's device within a tenant, holding server URL, hardware and OS
 * details, app version, adapter on/off flags and the upload time; @JvmField exposes each value to
 * Java as a plain field.
 */
package app.database.dao5

import java.util.Date

data class DeviceStateEntity(
    @JvmField val tenantId: String,
    @JvmField val userId: Long,
    @JvmField val serverUrl: String,
    @JvmField val deviceManufacturer: String,
    @JvmField val deviceModel: String,
    @JvmField val osVersion: String,
    @JvmField val osCodename: String,
    @JvmField val appVersion: String,
    @JvmField val bluetoothAdapterEnabled: Boolean,
    @JvmField val nfcAdapterEnabled: Boolean,
    @JvmField val gpsAdapterEnabled: Boolean,
    @JvmField val uploadDate: Date,
)
