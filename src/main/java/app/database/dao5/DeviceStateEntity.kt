package app.database.dao5

import java.util.Date

/**
 * One device snapshot; DeviceStateDao2 looks records up by tenantId and userId together.
 */
data class DeviceStateEntity(
    val tenantId: String,
    val userId: Long,
    val serverUrl: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val osVersion: String,
    val osCodename: String,
    val appVersion: String,
    val bluetoothAdapterEnabled: Boolean,
    val nfcAdapterEnabled: Boolean,
    val gpsAdapterEnabled: Boolean,
    val uploadDate: Date,
)
