package net.cylerel.app.core.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The OAuth token reply (password, client and refresh grants); read by OAuthResponseApiModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class OAuthResponseApiModel(
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "token_type") val tokenType: String? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    @Json(name = "expires_in") val expiresIn: Long? = null
)
