/*
 * JSON envelope holding a single optional value under "data", which defaults to null.
 */
package net.cylerel.app.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HubResponse<T>(
    val `data`: T? = null
)
