package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction

/** A sensor scan change of an incident event (read and written by IncidentEventScanApiModelJsonAdapter). */
@JsonClass(generateAdapter = true)
data class IncidentEventScanApiModel(
    val sensorId: Long = 0,
    val uuid: String = "",
    val action: IncidentAction = IncidentAction.NONE,
    val userId: Long = 0
)
