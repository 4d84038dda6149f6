/*
 * Holds weather data for an incident; every field defaults to 0 or null. Moshi has no built-in
 * java.util.Date adapter, so the Moshi instance used must provide one.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class IncidentWeatherApiModel(
    val id: Long = 0,

    val uuid: String? = null,

    val latitude: Double? = null,

    val longitude: Double? = null,

    val icon: String? = null,

    val temperature: Double? = null,

    val precipitationProbability: Double? = null,

    val windSpeed: Double? = null,

    val humidity: Double? = null,

    val weatherDate: Date? = null,

    val modifiedDate: Date? = null
)
