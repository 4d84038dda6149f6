/*
 * Pairs an optional preview and an optional original content item, both null unless given.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncidentContentsApiModel(
    val preview : IncidentContentApiModel? = null,
    val original : IncidentContentApiModel? = null
)
