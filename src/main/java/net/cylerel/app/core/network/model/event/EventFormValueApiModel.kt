/*
 * Holds one optional key and value string pair read from or sent as JSON.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventFormValueApiModel(
    val key: String? = null,
    val value: String? = null,
)
