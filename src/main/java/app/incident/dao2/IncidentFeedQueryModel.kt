/*
 * Immutable feed row for one incident: id, incidentPriority and source are required, while every
 * other field, including dates, weather and coordinates, may be null.
 */
package app.incident.dao2

import java.util.Date
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource

data class IncidentFeedQueryModel(
    val id: Long,
    val name: String?,
    val incidentUuid: String?,
    val modifiedDate: Date?,
    val createdDate: Date?,
    val weight: Double?,
    val weatherIcon: WeatherStatus?,
    val temperature: Double?,
    val incidentPriority: IncidentPriority,
    val locationHistoryUuid : String?,
    val latitude : Double?,
    val longitude : Double?,
    val location : String?,
    val source: IncidentSource,
)
