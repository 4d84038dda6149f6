/*
 * Holds the text for a punctuation check; text defaults to null when omitted.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPunctuationApiModel(
    val text: String? = null
)
