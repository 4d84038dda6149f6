/*
 * Holds an icon string and a coordinate list whose length is not fixed. Either may be absent and
 * is then null.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

/**
 * Thing behavior icon and coordinates
 */
@JsonClass(
    generateAdapter = true,
)
data class DeviceThingBehaviorDataApiModel(
    val icon: String?,
    val coordinates: List<Double>?,
)
