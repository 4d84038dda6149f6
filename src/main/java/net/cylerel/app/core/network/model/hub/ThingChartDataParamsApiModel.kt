package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass
import java.util.Date

/** Criteria of ApiService.fetchThingChartData (written by ThingChartDataParamsApiModelJsonAdapter). */
@JsonClass(generateAdapter = true)
data class ThingChartDataParamsApiModel(
    val thingId: String? = null,
    val startDate: Date? = null
)
