/*
 * Links one sensor to one page by id, and each id falls back to 0L when absent.
 */
package net.cylerel.app.core.network.model.configuration.monitor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonitorSensorToPageAssignmentApiModel(
    val id: Long = 0L,
    val pageId: Long = 0L,
    val sensorId: Long = 0L,
)
