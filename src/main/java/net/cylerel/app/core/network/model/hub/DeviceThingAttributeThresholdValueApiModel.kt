/*
 * Optional numeric bounds; either end may be absent from the JSON.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceThingAttributeThresholdValueApiModel(
    val min: Double?,
    val max: Double?
)
