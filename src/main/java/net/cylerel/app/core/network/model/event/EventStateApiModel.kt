package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass

/**
 * Where and when an event happened (app/incident2/EventBuilder): the GPS fix at build time, with
 * its accuracies and speed. Written by EventStateApiModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class EventStateApiModel(
    val entityId: Long? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val latitudeAccuracy: Float? = null,
    val altitude: Double? = null,
    val altitudeAccuracy: Float? = null,
    val speed: Float? = null,
    val executionTimestampUtc: Long? = null
)
