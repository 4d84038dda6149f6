/*
 * Search request body: a result limit, required kinds and optional filters.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThingSearchParamsApiModel(
  val limit: Int,
  val kinds: List<String>,
  val filters: List<ThingSearchFilterApiModel>?,
)
