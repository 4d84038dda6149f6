package devicestate.sync

import net.cylerel.app.core.network.model.devicestate.DeviceStateApiModel

/** Where loading a user's device states stands (the profile shows progress for PENDING and a retry for ERROR). */
enum class DeviceStatus { SUCCESS, PENDING, EMPTY, ERROR }

/** A user's device states ([pods]: one per sensor provider of the phone) and how loading them went. */
data class DeviceState(val pods: List<DeviceStateApiModel>, val status: DeviceStatus) {
    val data: List<DeviceStateApiModel> get() = pods
}
