/*
 * Carries one device thing record decoded by DeviceThingApiModelJsonAdapter; every property is
 * nullable, so a key absent from the JSON leaves it null.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceThingApiModel(
    val _id: String?,
    val schemaId: String?,
    val tenantId: String?,
    val kind: String?,
    val attributes: DeviceThingAttributesApiModel?,
    val behaviors: List<DeviceThingBehaviorApiModel>?,
    val decorators: DeviceThingDecoratorApiModel?,
    val metadata: DeviceThingMetadataApiModel?
)
