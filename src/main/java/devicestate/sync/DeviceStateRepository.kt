package devicestate.sync

import app.database2.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cylerel.app.core.network.model.devicestate.DeviceStateApiModel

/**
 * A user's device states for the profile. The server's search of device states
 * (ApiService.searchDeviceStates) has no URL in the code, so they come from the device state this
 * phone recorded for the user (the device_state table the app uploads from): its Bluetooth, NFC and
 * GPS adapters.
 */
class DeviceStateRepository(private val holder: DatabaseHolder) {

    suspend fun load(userId: Long): DeviceState = withContext(Dispatchers.IO) {
        runCatching {
            requireNotNull(holder.database).openHelper.readableDatabase.query(
                "SELECT bluetoothAdapterEnabled, nfcAdapterEnabled, gpsAdapterEnabled, uploadDate FROM device_state " +
                    "WHERE userId = ? ORDER BY uploadDate DESC LIMIT 1",
                arrayOf<Any?>(userId),
            ).use { c ->
                if (!c.moveToFirst()) return@use DeviceState(emptyList(), DeviceStatus.EMPTY)
                val pods = listOf("Bluetooth", "NFC", "GPS").mapIndexed { i, label ->
                    DeviceStateApiModel().apply {
                        this.label = label
                        providerName = label
                        active = c.getInt(i) != 0
                        available = true
                        lastUsedTimestamp = c.getLong(3)
                    }
                }
                DeviceState(pods, DeviceStatus.SUCCESS)
            }
        }.getOrElse { DeviceState(emptyList(), DeviceStatus.ERROR) }
    }
}
