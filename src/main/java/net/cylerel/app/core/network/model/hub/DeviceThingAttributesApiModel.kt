/*
 * Carries one device thing's attribute fields as read from JSON. Every property is nullable, so a
 * key missing from the payload arrives as null rather than failing.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

/**
 * Holds information about the device characteristics
 */
@JsonClass(
    generateAdapter = true,
)
data class DeviceThingAttributesApiModel(
    val mapFloorId: Long?,
    val type: String?,
    val name: String?,
    val description: String?,
    val sensorId: String?,
    val kitLabel: String?,
    val productNumber: String?,
    val coordinates: List<Double>?,
    val thresholds: DeviceThingAttributeThresholdsApiModel?,
    val multisensor: Boolean?,
)
