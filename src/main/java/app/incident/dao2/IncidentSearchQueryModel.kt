/*
 * Immutable search result row with incident details plus categoryIds; observeIncidents emits lists
 * of it, and only incidentPriority, source and categoryIds are non-null.
 */
package app.incident.dao2

import java.util.Date
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource

data class IncidentSearchQueryModel(
    val name: String?,
    val userId: Long?,
    val serverId: Long?,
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
    val categoryIds : List<Long>
)
