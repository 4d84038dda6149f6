/*
 * Holds a list of Long ids, empty by default, for JSON.
 */
package net.cylerel.app.core.network.model.incidents

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IncidentParamsApiModel(
  public val ids: List<Long> = emptyList()
)
