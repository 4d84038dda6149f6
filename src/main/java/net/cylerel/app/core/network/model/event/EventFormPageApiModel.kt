/*
 * Holds one event form page as exchanged over the network for Moshi's generated adapter; every
 * property has a default, so absent JSON keys can fall back to it.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EventFormPageApiModel(
    val pageUuid: String? = null,
    val complete: Boolean = false,
    val clientDate: Date? = null,
    val startDate: Date? = null,
    val formReportId: Long? = null,
    val keyValues: List<EventFormValueApiModel> = emptyList(),
    val media: List<EventFormMediaApiModel>? = null,
    val proofOfPresenceScans: List<EventFormProofOfPresenceScanApiModel>? = null,
)
