package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every field is nullable with a null default, so an empty object yields all nulls.
 */
@JsonClass(generateAdapter = true)
data class EventFormReportInitialZenreVoApiModel(
    val uuid: String? = null,
    val clientDate: Date? = null,
    val sensorId: Long? = null,
)
