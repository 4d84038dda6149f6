/*
 * Pairs an optional media uuid with its content item type, which defaults to EventType.NONE when
 * JSON omits it.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.EventType

@JsonClass(generateAdapter = true)
data class EventFormMediaApiModel(
    val uuid: String? = null,
    val contentItemType: EventType = EventType.NONE,
)
