/*
 * Carries one proof-of-presence scan for an event form page; every property is nullable and
 * defaults to null.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EventFormProofOfPresenceScanApiModel(
    val uuid: String? = null,
    val clientDate: Date? = null,
    val sensorId: Long? = null,
    val widgetUuid: String? = null,
)
