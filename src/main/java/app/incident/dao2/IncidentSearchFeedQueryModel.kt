/*
 * Immutable search feed row and the item type of the feed PagingSource; searchIncidentUuid,
 * searchIncidentId, incidentPriority and source are required, and all other fields may be null.
 */
package app.incident.dao2

import java.util.Date
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource

data class IncidentSearchFeedQueryModel(
    val searchIncidentUuid : String,
    val searchIncidentId: Long,
    val incidentUuid: String?,
    val serverId: Long?,
    val name: String?,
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
