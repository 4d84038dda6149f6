/*
 * Pairs a behavior kind string with an optional nested icon-and-coordinates object; either may be
 * null.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

/**
 * Thing behavior kind + data
 */
@JsonClass(
    generateAdapter = true,
)
data class DeviceThingBehaviorApiModel(
    val kind: String?,
    val data: DeviceThingBehaviorDataApiModel?,
)
