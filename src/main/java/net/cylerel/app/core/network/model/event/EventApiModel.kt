/*
 * Describes one event as sent over the network, with ids, a type, a client date and optional
 * nested state, form report, task comment and media; every property has a default, so JSON may
 * omit any key.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.EventType
import java.util.Date

@JsonClass(generateAdapter = true)
data class EventApiModel(
    val uuid: String = "",
    val sensorId: Long? = null,
    val schemaVersion: Double = 0.0,
    val formId: Long? = null,
    val monitorId: Long? = null,
    val folderId: Long? = null,
    val formReportId: Long? = null,
    val periodId: Long? = null,
    val type: EventType = EventType.NONE,
    val userId: Long? = null,
    val clientDate: Date? = null,
    val distanceToSensor: Float? = null,
    val state: EventStateApiModel? = null,
    val formReport: EventFormReportApiModel? = null,
    val taskComment: EventTaskCommentApiModel? = null,
    val media: List<EventMediaApiModel>? = null,
)
