package net.cylerel.app.core.network.model.activity

import com.squareup.moshi.JsonClass

/**
 * Absent periodIds decode to an empty list, and an absent pageSize decodes to null.
 */
@JsonClass(generateAdapter = true)
data class MonitorActivityParamsApiModel(
  val periodIds: List<Long> = listOf(),
  val pageSize: Long? = null) {
  /** The page size first, as the batching callers pass it (SyncStartLoop, OnSiteTaskFetcher, PeriodSearchSync). */
  constructor(pageSize: Long, periodIds: List<Long>) : this(periodIds, pageSize)
}
