/*
 * Groups thresholds: line1TotalIn and line1TotalOut each carry delta and value ranges, while
 * occupancy is a single min/max range.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceThingAttributeThresholdsApiModel(
    val line1TotalIn: DeviceThingAttributeThresholdApiModel?,
    val line1TotalOut: DeviceThingAttributeThresholdApiModel?,
    val occupancy: DeviceThingAttributeThresholdValueApiModel?
)
