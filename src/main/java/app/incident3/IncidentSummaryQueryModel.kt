/*
 * Holds a flat summary of one incident, including its status and lifecycle dates, as an immutable
 * value with no logic.
 */
package app.incident3

import java.util.Date
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.enums.incident.IncidentStatus

/**
 * Unlike the feed model, serverId must be present here while weatherIcon may be null, and any of
 * the lifecycle dates may be absent.
 */
data class IncidentSummaryQueryModel(
  val name: String?,
  val serverId: Long,
  val userId: Long?,
  val priority: IncidentPriority,
  val weatherIcon: WeatherStatus?,
  val temperature: Double?,
  val status: IncidentStatus,
  val createdDate: Date?,
  val lastClosedDate: Date?,
  val lastOpenedDate: Date?,
  val lastInvalidatedDate: Date?,
  val firstOpenedDate: Date?,
  val source: IncidentSource,
  val sourceMetadata: String?
)
