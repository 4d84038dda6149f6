/*
 * Holds one incident's identity, dates, priority, content, location, weather and user data as a
 * single immutable value with no logic of its own.
 */
package app.incident.feed

import java.util.Date
import net.cylerel.app.core.enums.TempUnit
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * As a data class, two instances are equal when every field is equal; incidentUuid, priority,
 * coordinates, mapContent, weatherIcon, tempUnit and source are non-null, so each must be
 * supplied.
 */
data class IncidentFeedDomainModel (
  val name: String?,
  val serverId: Long?,
  val incidentUuid: String,
  val modifiedDate: Date?,
  val createdDate: Date?,
  val weight: Double?,
  val priority: IncidentPriority,
  val feedContent: List<ContentDomainModel>,
  val remainingContentCount: Int,
  val categoryNames: List<String?>,
  val latitude: Double,
  val longitude: Double,
  val location: String?,
  val mapContent: ContentDomainModel,
  val weatherIcon: WeatherStatus,
  val temperature: Double?,
  val tempUnit: TempUnit,
  val remainingUserCount: Int,
  val recentUsers: List<UserSummaryDomainModel>,
  val source: IncidentSource
)
