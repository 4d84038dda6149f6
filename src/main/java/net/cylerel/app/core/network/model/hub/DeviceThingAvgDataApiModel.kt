package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * [DeviceThingAvgDataApiModel] holds the average values of a sensor for a period.
 */
@JsonClass(
    generateAdapter = true,
)
/**
 * All fields are nullable, so a missing or null key leaves that average, or the period, null.
 */
data class DeviceThingAvgDataApiModel(
    val period: Date?,
    val co2Avg: Double?,
    val humidityAvg: Double?,
    val airQualityAvg: Double?,
    val pressureAvg: Double?,
    val soundAvgAvg: Double?,
    val temperatureAvg: Double?,
    val batteryStatusAvg: Double?,
    val networkStatusAvg: Double?,
    val co2eAvg: Double?,
)
