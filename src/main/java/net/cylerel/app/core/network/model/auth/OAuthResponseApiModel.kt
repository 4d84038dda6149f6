package net.cylerel.app.core.network.model.auth

import com.squareup.moshi.JsonClass

/**
 * The OAuth token reply (password, client and refresh grants); read by OAuthResponseApiModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class OAuthResponseApiModel(
    val accessToken: String? = null,
    val tokenType: String? = null,
    val refreshToken: String? = null,
    val expiresIn: Long? = null
)
