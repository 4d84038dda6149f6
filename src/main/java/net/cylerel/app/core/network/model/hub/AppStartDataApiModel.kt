/*
 * Carries app start details: platform info, an offline-login flag and the login method, each
 * optional.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppStartDataApiModel(
    val platform: AppStartPlatformApiModel?,
    val loginOffline: Boolean?,
    val loginMethod: String?
)
