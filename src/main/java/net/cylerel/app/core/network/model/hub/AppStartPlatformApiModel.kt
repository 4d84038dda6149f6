/*
 * Describes the device behind an app start: OS, OS version, model and manufacturer, all optional.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppStartPlatformApiModel(
    val os: String?,
    val osVersion: String?,
    val deviceModel: String?,
    val deviceManufacturer: String?
)
