/*
 * Holds one event form report as exchanged as JSON, with defaults that the Moshi adapter falls
 * back on whenever a key is missing.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.event.EventFormStatus

@JsonClass(generateAdapter = true)
data class EventFormReportApiModel(
    val formId: Long = 0,
    val status: EventFormStatus = EventFormStatus.NONE,
    val dismissed: Boolean = false,
    val formReportId: Long? = null,
    val comment: String? = null,
    val initialZenreVo: EventFormReportInitialZenreVoApiModel? = null,
    val pages: List<EventFormPageApiModel> = emptyList(),
)
