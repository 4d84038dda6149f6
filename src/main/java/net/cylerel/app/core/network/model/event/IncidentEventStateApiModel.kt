/*
 * Holds optional position and motion readings; every field defaults to null, so any subset of keys
 * deserializes.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncidentEventStateApiModel(

    val longitude: Double? = null,

    val latitude: Double? = null,

    val heading: Float? = null,

    val altitude: Double? = null,

    val speed: Float? = null,

    val accuracy: Float? = null,

    val age: Long? = null,
)
