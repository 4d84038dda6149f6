/*
 * Paged list envelope in which every field has a default, so the JSON may omit any of them.
 */
package net.cylerel.app.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagedResponse<T>(
    val totalSize: Int = 0,
    val pageSize: Int = 0,
    val page: Int = 0,
    val items: List<T> = emptyList(),
    val result: String = "OK",
    val statusCode: Int = 200
)
