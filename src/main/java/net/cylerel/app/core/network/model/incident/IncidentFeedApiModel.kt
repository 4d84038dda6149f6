/*
 * Feed entry pairing an incident id with an optional weight.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IncidentFeedApiModel(
  public val id: Long = 0,
  public val weight: Double? = null
)
