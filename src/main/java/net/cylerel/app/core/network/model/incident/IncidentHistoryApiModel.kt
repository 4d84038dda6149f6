/*
 * Holds one incident history record from the network: scalar fields, an enum type and priority,
 * two dates, and nine lists of nested history entries. Every property has a default, so a JSON
 * object missing any key still builds. In that case the enums fall back to NONE and the lists to
 * empty.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType
import java.util.Date

/**
 * Moshi serializes this class through its paired JsonAdapter class instead of reflection.
 */
@JsonClass(generateAdapter = true)
public data class IncidentHistoryApiModel(
  public val id: Long = 0,
  public val uuid: String? = null,
  public val name: String? = null,
  public val description: String? = null,
  public val type: IncidentType = IncidentType.NONE,
  public val priority: IncidentPriority = IncidentPriority.NONE,
  public val userId: Long? = null,
  public val clientDate: Date? = null,
  public val serverDate: Date? = null,
  public val scans: List<IncidentHistoryScanApiModel> = emptyList(),
  public val tagged: List<IncidentHistoryTaggedApiModel> = emptyList(),
  public val locations: List<IncidentHistoryLocationApiModel> = emptyList(),
  public val contents: List<IncidentHistoryContentApiModel> = emptyList(),
  public val comments: List<IncidentHistoryCommentApiModel> = emptyList(),
  public val actions: List<IncidentHistoryCorrectiveActionApiModel> = emptyList(),
  public val formReports: List<IncidentHistoryFormApiModel> = emptyList(),
  public val categories: List<IncidentHistoryCategoryApiModel> = emptyList(),
  public val types: List<IncidentHistoryCategoryApiModel> = emptyList()
)
