/*
 * Pairs two optional min/max ranges, delta and value, for one threshold.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceThingAttributeThresholdApiModel(
    val delta: DeviceThingAttributeThresholdValueApiModel?,
    val value: DeviceThingAttributeThresholdValueApiModel?
)
