/*
 * JSON envelope that wraps a list under "data"; a missing key yields an empty list.
 */
package net.cylerel.app.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HubListResponse<T>(
    val data: List<T> = emptyList()
)
