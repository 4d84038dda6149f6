/*
 * Describes one event's media by event id, uuid, client date and type, defaulting to 0, null, null
 * and EventType.NONE.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.EventType
import java.util.Date

@JsonClass(generateAdapter = true)
data class EventMediaApiModel(
    val eventId: Long = 0,
    val uuid: String? = null,
    val clientDate: Date? = null,
    val type: EventType = EventType.NONE,
)
