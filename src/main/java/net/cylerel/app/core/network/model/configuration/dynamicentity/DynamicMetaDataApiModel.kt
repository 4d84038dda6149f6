/*
 * Holds one key-value metadata entry, defaulting to zero and empty strings.
 */
package net.cylerel.app.core.network.model.configuration.dynamicentity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicMetaDataApiModel(
    val id: Long = 0,
    val key: String = "",
    val value: String = "",
)
