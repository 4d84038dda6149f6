/*
 * Carries one corrective action entry from incident history JSON, whose text may be null.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction

/**
 * Missing keys take the defaults: an empty uuid, false aiGenerated and NONE action.
 */
@JsonClass(generateAdapter = true)
data class IncidentHistoryCorrectiveActionApiModel(
  val uuid: String = "",
  val text: String? = null,
  val aiGenerated: Boolean = false,
  val action: IncidentAction = IncidentAction.NONE
)
