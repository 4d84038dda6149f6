/*
 * Feed entry with an id that defaults to 0 and an optional weight.
 */
package net.cylerel.app.core.network.model.activity.monitor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MonitorActivityFeedApiModel(
    val id: Long = 0,
    val weight: Double? = null
)
