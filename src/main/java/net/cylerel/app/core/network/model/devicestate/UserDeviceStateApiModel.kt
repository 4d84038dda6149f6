package net.cylerel.app.core.network.model.devicestate

import com.squareup.moshi.JsonClass

/** A user's device states (read by UserDeviceStateApiModelJsonAdapter). */
@JsonClass(generateAdapter = true)
data class UserDeviceStateApiModel(
    val userId: Long? = null,
    val userName: String? = null,
    val deviceStates: List<DeviceStateApiModel> = emptyList()
)
