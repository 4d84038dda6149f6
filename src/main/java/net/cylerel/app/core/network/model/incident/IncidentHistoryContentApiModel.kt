/*
 * Carries one incident history content entry decoded from network JSON, pairing the current
 * contents with an optional earlier version held in beforeContent.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType

/**
 * Moshi generates the adapter, and missing keys take the declared defaults: an empty uuid, null
 * contents, unstarred, and NONE for captured and action.
 */
@JsonClass(generateAdapter = true)
data class IncidentHistoryContentApiModel(
  val uuid: String = "",
  val contents: IncidentContentsApiModel? = null,
  val starred: Boolean = false,
  val captured: IncidentContentCapturedType = IncidentContentCapturedType.NONE,
  val action: IncidentAction = IncidentAction.NONE,
  val beforeContent: IncidentHistoryRelatedContentApiModel? = null
)
